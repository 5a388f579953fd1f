/*
 * Wraps the extra_attr_image_detail layout, whose binding exposes only the RelativeLayout root. As
 * a result, bind has no children to look up and only checks and casts the given view.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.melnedor.base.R;

public final class ExtraAttrImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ExtraAttrImageDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraAttrImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraAttrImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extra_attr_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraAttrImageDetailBinding bind(@NonNull View rootView) {
    // With no child views to check, this null test is the only validation, and its message is the
    // parameter name rather than a resource id. A root that is not a RelativeLayout still fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExtraAttrImageDetailBinding((RelativeLayout) rootView);
  }
}
