/*
 * Wraps the qr_capture_activity layout, whose root is itself a DecoratedBarcodeView, and exposes
 * that one view both through getRoot and as qrCaptureCodeReaderView. inflate builds the view and
 * passes it to bind, which only checks for null and casts.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;

public final class QrCaptureActivityBinding {
  private final DecoratedBarcodeView rootView;

  public final DecoratedBarcodeView qrCaptureCodeReaderView;

  private QrCaptureActivityBinding(DecoratedBarcodeView rootView,
      DecoratedBarcodeView qrCaptureCodeReaderView) {
    this.rootView = rootView;
    this.qrCaptureCodeReaderView = qrCaptureCodeReaderView;
  }

  public DecoratedBarcodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own reader view; attaching,
    // if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.qr_capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCaptureActivityBinding bind(@NonNull View rootView) {
    // No child lookup runs here, and casting null does not throw, so without this check a null
    // root would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The reader view is the root, so no lookup is needed and the same object fills both fields; a
    // root of another class throws ClassCastException here.
    DecoratedBarcodeView qrCaptureCodeReaderView = (DecoratedBarcodeView) rootView;

    return new QrCaptureActivityBinding((DecoratedBarcodeView) rootView,
        qrCaptureCodeReaderView);
  }
}
