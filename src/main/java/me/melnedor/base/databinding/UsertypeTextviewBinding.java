/*
 * Wraps the usertype_textview layout, whose root is itself a TextView, so the holder keeps only
 * that root and bind needs no ID lookups.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.melnedor.base.R;

public final class UsertypeTextviewBinding {
  @NonNull
  private final TextView rootView;

  private UsertypeTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsertypeTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsertypeTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself rather than parent, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.usertype_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsertypeTextviewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null argument, so this check fails with
    // the message "rootView" instead of building a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new UsertypeTextviewBinding((TextView) rootView);
  }
}
