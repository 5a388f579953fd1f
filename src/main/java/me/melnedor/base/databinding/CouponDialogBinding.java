/*
 * Gives typed access to the views of the coupon_dialog layout, which has a FrameLayout root: a
 * coupon image, an input field, a send button, result and label texts, and a container with its
 * own text. Callers either inflate the layout through this class or hand bind an already inflated
 * root. bind looks up all seven required children by id and throws on the first one it cannot
 * find, so a binding object only exists when every field is present.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView couponDialogCouponImage;

  @NonNull
  public final TextView couponDialogResult;

  @NonNull
  public final Button couponDialogSend;

  @NonNull
  public final EditText couponDialogText;

  @NonNull
  public final TextView couponDialogTextView;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final TextView qrDialogSend;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private CouponDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView couponDialogCouponImage, @NonNull TextView couponDialogResult,
      @NonNull Button couponDialogSend, @NonNull EditText couponDialogText,
      @NonNull TextView couponDialogTextView, @NonNull LinearLayout qrContainer,
      @NonNull TextView qrDialogSend) {
    this.rootView = rootView;
    this.couponDialogCouponImage = couponDialogCouponImage;
    this.couponDialogResult = couponDialogResult;
    this.couponDialogSend = couponDialogSend;
    this.couponDialogText = couponDialogText;
    this.couponDialogTextView = couponDialogTextView;
    this.qrContainer = qrContainer;
    this.qrDialogSend = qrDialogSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // while this code decides about attaching.
    View root = inflater.inflate(R.layout.coupon_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block with break jumps to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.coupon_dialog_coupon_image;
      ImageView couponDialogCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogCouponImage == null) {
        // Lookups run in a fixed order, so the error names the first missing id and the remaining
        // ids are never checked.
        break missingId;
      }

      id = R.id.coupon_dialog_result;
      TextView couponDialogResult = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogResult == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_send;
      Button couponDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogSend == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_text;
      EditText couponDialogText = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogText == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_textView;
      TextView couponDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogTextView == null) {
        break missingId;
      }

      id = R.id.qr_container;
      LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qr_dialog_send;
      TextView qrDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogSend == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout. Any other root type
      // throws ClassCastException here.
      return new CouponDialogBinding((FrameLayout) rootView, couponDialogCouponImage,
          couponDialogResult, couponDialogSend, couponDialogText, couponDialogTextView,
          qrContainer, qrDialogSend);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
