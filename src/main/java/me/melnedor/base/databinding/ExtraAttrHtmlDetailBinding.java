/*
 * Binds the extra_attr_html_detail layout, pairing a plain TextView for the name with an
 * HtmlTextView for the description under a LinearLayout root. inflate produces the root view and
 * passes it to bind. bind checks the description first and the name second and throws if either is
 * absent, so a returned instance has both fields non-null.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.html_textview.HtmlTextView;

public final class ExtraAttrHtmlDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView descriptionAttrHtml;

  @NonNull
  public final TextView nameAttrHtml;

  private ExtraAttrHtmlDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView descriptionAttrHtml, @NonNull TextView nameAttrHtml) {
    this.rootView = rootView;
    this.descriptionAttrHtml = descriptionAttrHtml;
    this.nameAttrHtml = nameAttrHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraAttrHtmlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraAttrHtmlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it happens separately, so the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.extra_attr_html_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraAttrHtmlDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view.
    int id;
    missingId: {
      id = R.id.description_attr_html;
      // The lookup is typed to HtmlTextView, so the view with this id must be that class or a
      // subclass; otherwise the assignment fails with ClassCastException.
      HtmlTextView descriptionAttrHtml = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAttrHtml == null) {
        break missingId;
      }

      id = R.id.name_attr_html;
      TextView nameAttrHtml = ViewBindings.findChildViewById(rootView, id);
      if (nameAttrHtml == null) {
        break missingId;
      }

      return new ExtraAttrHtmlDetailBinding((LinearLayout) rootView, descriptionAttrHtml,
          nameAttrHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
