/*
 * Wraps the qr_capture_stay_activity layout: a RelativeLayout root holding a DecoratedBarcodeView
 * with id qrdecoderview. inflate creates the tree and hands it to bind, which finds the reader
 * view, casts the root and builds the binding. If the reader view is absent, binding ends in a
 * NullPointerException naming its id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;

public final class QrCaptureStayActivityBinding {
  private final RelativeLayout rootView;

  public final DecoratedBarcodeView qrdecoderview;

  private QrCaptureStayActivityBinding(RelativeLayout rootView,
      DecoratedBarcodeView qrdecoderview) {
    this.rootView = rootView;
    this.qrdecoderview = qrdecoderview;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCaptureStayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCaptureStayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own RelativeLayout rather than the parent; attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_capture_stay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCaptureStayActivityBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by id.
    int id;
    // With a single lookup, a break can only carry R.id.qrdecoderview, so that is the one name the
    // error message can show.
    missingId: {
      id = R.id.qrdecoderview;
      DecoratedBarcodeView qrdecoderview = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookup, so a wrong root class is
      // reported by ClassCastException, not by the missing-id message.
      return new QrCaptureStayActivityBinding((RelativeLayout) rootView, qrdecoderview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
