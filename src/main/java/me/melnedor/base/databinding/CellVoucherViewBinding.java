/*
 * Binds a ConstraintLayout cell containing a CardView, an ImageView and six TextViews, exposing
 * each as a final field so the cell can be filled in one place. inflate produces the tree from its
 * layout and always ends in bind, which performs eight lookups in a fixed order. The first lookup
 * that returns null ends the sequence, and the exception then names that view's resource. No
 * partial binding is ever returned.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CellVoucherViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView giftVoucherCardView;

  @NonNull
  public final TextView giftVoucherTitle;

  @NonNull
  public final TextView seeBalance;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherExpiration;

  @NonNull
  public final ImageView voucherImageQr;

  @NonNull
  public final TextView voucherValue;

  @NonNull
  public final TextView voucherValueTitle;

  private CellVoucherViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView giftVoucherCardView, @NonNull TextView giftVoucherTitle,
      @NonNull TextView seeBalance, @NonNull TextView voucherCode,
      @NonNull TextView voucherExpiration, @NonNull ImageView voucherImageQr,
      @NonNull TextView voucherValue, @NonNull TextView voucherValueTitle) {
    this.rootView = rootView;
    this.giftVoucherCardView = giftVoucherCardView;
    this.giftVoucherTitle = giftVoucherTitle;
    this.seeBalance = seeBalance;
    this.voucherCode = voucherCode;
    this.voucherExpiration = voucherExpiration;
    this.voucherImageQr = voucherImageQr;
    this.voucherValue = voucherValue;
    this.voucherValueTitle = voucherValueTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching. The root's layout_ attributes then have no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout parameters apply while leaving
    // attaching to the addView below. That call requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cell_voucher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVoucherViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order follows the field order, card first and value title last. If the card and the
      // QR image were both missing, only giftVoucherCardView would be named.
      id = R.id.giftVoucherCardView;
      CardView giftVoucherCardView = ViewBindings.findChildViewById(rootView, id);
      if (giftVoucherCardView == null) {
        break missingId;
      }

      id = R.id.giftVoucherTitle;
      TextView giftVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftVoucherTitle == null) {
        break missingId;
      }

      id = R.id.seeBalance;
      TextView seeBalance = ViewBindings.findChildViewById(rootView, id);
      if (seeBalance == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherExpiration;
      TextView voucherExpiration = ViewBindings.findChildViewById(rootView, id);
      if (voucherExpiration == null) {
        break missingId;
      }

      // The generic result is assigned to ImageView. A view with this ID of an incompatible type
      // throws ClassCastException here rather than returning null.
      id = R.id.voucherImageQr;
      ImageView voucherImageQr = ViewBindings.findChildViewById(rootView, id);
      if (voucherImageQr == null) {
        break missingId;
      }

      id = R.id.voucherValue;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      id = R.id.voucherValueTitle;
      TextView voucherValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherValueTitle == null) {
        break missingId;
      }

      // All eight children are non-null at this point, which backs the NonNull annotations on the
      // fields. The root cast assumes a ConstraintLayout.
      return new CellVoucherViewBinding((ConstraintLayout) rootView, giftVoucherCardView,
          giftVoucherTitle, seeBalance, voucherCode, voucherExpiration, voucherImageQr, voucherValue,
          voucherValueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
