/*
 * Gives typed access to the info layout: it inflates the layout or adopts an existing view, then
 * finds its HtmlTextView child by id and keeps it beside the FrameLayout root. Both inflate
 * overloads end in bind, so every instance passes the same missing-view check.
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
import me.melnedor.base.views.html_textview.HtmlTextView;

public final class InfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HtmlTextView infoText;

  private InfoBinding(@NonNull FrameLayout rootView, @NonNull HtmlTextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params, and the inflated root, not
    // the parent, is what gets returned. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_text;
      HtmlTextView infoText = (HtmlTextView) ViewBindings.findChildViewById(rootView, R.id.info_text);
      if (infoText == null) {
        break missingId;
      }

      return new InfoBinding((FrameLayout) rootView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
