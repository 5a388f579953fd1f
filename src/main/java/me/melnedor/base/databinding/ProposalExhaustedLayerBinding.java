/*
 * Gives typed access to the proposal_exhausted_layer layout, whose root FrameLayout is exposed
 * both through getRoot and as exhaustedLayout, plus one AutoResizeTextView found beneath it.
 * inflate builds the tree and passes it to bind, which throws an exception naming the id if the
 * text view is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.common.AutoResizeTextView;

public final class ProposalExhaustedLayerBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final FrameLayout exhaustedLayout;

  @NonNull
  public final AutoResizeTextView exhaustedText;

  private ProposalExhaustedLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout exhaustedLayout, @NonNull AutoResizeTextView exhaustedText) {
    this.rootView = rootView;
    this.exhaustedLayout = exhaustedLayout;
    this.exhaustedText = exhaustedText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalExhaustedLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalExhaustedLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, because inflating with attachment on would return the
    // parent instead of the layout's root.
    View root = inflater.inflate(R.layout.proposal_exhausted_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposalExhaustedLayerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the missing-view check can run.
    FrameLayout exhaustedLayout = (FrameLayout) rootView;

    // The root view doubles as the exhausted layout; only the text must be looked up.
    int id;
    missingId: {
      id = R.id.exhausted_text;
      AutoResizeTextView exhaustedText = ViewBindings.findChildViewById(rootView, id);
      if (exhaustedText == null) {
        break missingId;
      }

      return new ProposalExhaustedLayerBinding((FrameLayout) rootView, exhaustedLayout,
          exhaustedText);
    }
    // With only one lookup, the name reported here can only be the exhausted_text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
