/*
 * Binds the news_mode_row layout, a LinearLayout root with a single TextView. inflate builds the
 * row and hands it to bind, which returns the pair or throws if the text view is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class NewsModeRowBinding {
  private final LinearLayout rootView;

  public final TextView text;

  private NewsModeRowBinding(LinearLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NewsModeRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsModeRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row's own root. With attachToParent true, the row is then
    // added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.news_mode_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsModeRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new NewsModeRowBinding((LinearLayout) rootView, text);
    }
    // The only case that reaches this line is a missing text view, so id is R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
