/*
 * Binds the faq layout, exposing a FrameLayout root, two title and text pairs, and a help button.
 * inflate creates the layout detached, optionally attaches it, and then relies on bind. bind
 * resolves the five children one after another and stops at the first that is missing. Callers
 * therefore either get every field non-null or a NullPointerException naming the absent id; a
 * partly filled instance is never returned.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView faqCouponsText;

  @NonNull
  public final TextView faqCouponsTitle;

  @NonNull
  public final TextView faqThanksText;

  @NonNull
  public final TextView faqThanksTitle;

  @NonNull
  public final Button helpButton;

  private FaqBinding(@NonNull FrameLayout rootView, @NonNull TextView faqCouponsText,
      @NonNull TextView faqCouponsTitle, @NonNull TextView faqThanksText,
      @NonNull TextView faqThanksTitle, @NonNull Button helpButton) {
    this.rootView = rootView;
    this.faqCouponsText = faqCouponsText;
    this.faqCouponsTitle = faqCouponsTitle;
    this.faqThanksText = faqThanksText;
    this.faqThanksTitle = faqThanksTitle;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the return value is the FrameLayout root that bind expects. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view.
    int id;
    // The order of these five lookups decides what the error reports. For example, if only
    // help_button is missing, the first four lookups succeed, id ends as R.id.help_button, and the
    // message names it.
    missingId: {
      id = R.id.faq_coupons_text;
      TextView faqCouponsText = ViewBindings.findChildViewById(rootView, id);
      if (faqCouponsText == null) {
        break missingId;
      }

      id = R.id.faq_coupons_title;
      TextView faqCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqCouponsTitle == null) {
        break missingId;
      }

      id = R.id.faq_thanks_text;
      TextView faqThanksText = ViewBindings.findChildViewById(rootView, id);
      if (faqThanksText == null) {
        break missingId;
      }

      id = R.id.faq_thanks_title;
      TextView faqThanksTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqThanksTitle == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // All five references are known to be non-null here, and the root must be a FrameLayout for
      // the cast to succeed.
      return new FaqBinding((FrameLayout) rootView, faqCouponsText, faqCouponsTitle, faqThanksText,
          faqThanksTitle, helpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
