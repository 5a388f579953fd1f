/*
 * Binds the inbox_cell layout, whose ConstraintLayout root is exposed both through getRoot and as
 * cellContainer, together with two required children, cellRl and readIndicator.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class InboxCellBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so the two give identical results.
   */
  public final ConstraintLayout cellContainer;

  public final RelativeLayout cellRl;

  public final CardView readIndicator;

  private InboxCellBinding(ConstraintLayout rootView,
      ConstraintLayout cellContainer, RelativeLayout cellRl,
      CardView readIndicator) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.cellRl = cellRl;
    this.readIndicator = readIndicator;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InboxCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InboxCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cellContainer comes from a cast, not a lookup, so it can never be reported as missing. A root
   * that is not a ConstraintLayout throws ClassCastException here, before any id is searched.
   */
  public static InboxCellBinding bind(View rootView) {
    // The root view doubles as the cell container.
    ConstraintLayout cellContainer = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // Only cellRl and readIndicator are looked up. If cellRl is absent, id stays R.id.cellRl and
    // readIndicator is never searched.
    missingId: {
      id = R.id.cellRl;
      RelativeLayout cellRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellRl == null) {
        break missingId;
      }

      id = R.id.readIndicator;
      CardView readIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (readIndicator == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cellContainer. Both casts already
      // succeeded at the top of bind, so neither can fail at this point.
      return new InboxCellBinding((ConstraintLayout) rootView, cellContainer, cellRl, readIndicator
          );
    }
    // Names the missing child in the message. The exception leaves bind without returning a
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
