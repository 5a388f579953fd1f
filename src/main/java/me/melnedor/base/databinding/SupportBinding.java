/*
 * Binds the support layout, a FrameLayout root holding a send button, an editable text field and a
 * title. Instances come from inflate, which creates the root and calls bind, or from bind on an
 * already inflated view. bind checks the three child IDs one after another and throws on the first
 * one missing, so every field of a returned binding refers to a found view.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class SupportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button supportSend;

  /**
   * An EditText, so the text typed here can be read back from this field.
   */
  @NonNull
  public final EditText supportText;

  @NonNull
  public final TextView supportTitle;

  private SupportBinding(@NonNull FrameLayout rootView, @NonNull Button supportSend,
      @NonNull EditText supportText, @NonNull TextView supportTitle) {
    this.rootView = rootView;
    this.supportSend = supportSend;
    this.supportText = supportText;
    this.supportTitle = supportTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached layout; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the support root; the parent, if
    // given, only informs layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path with id
    // set to the last ID searched.
    missingId: {
      id = R.id.support_send;
      Button supportSend = ViewBindings.findChildViewById(rootView, id);
      if (supportSend == null) {
        break missingId;
      }

      id = R.id.support_text;
      EditText supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type; a different root throws
      // ClassCastException.
      return new SupportBinding((FrameLayout) rootView, supportSend, supportText, supportTitle);
    }
    // getResourceName resolves id through the view's resources, giving a package:id/name string
    // such as one ending in support_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
