/*
 * Binds the filter_fragment layout, giving callers its LinearLayout root, a ViewPager and a
 * CircleIndicator as typed fields. An instance comes either from inflate, which hands the inflated
 * root to bind, or from bind directly for an existing view. bind checks the indicator before the
 * pager and throws on the first one that is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.melnedor.base.R;
import me.melnedor.base.views.CircleIndicator;

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator catalogIndicator;

  @NonNull
  public final ViewPager catalogPager;

  private FilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator catalogIndicator, @NonNull ViewPager catalogPager) {
    this.rootView = rootView;
    this.catalogIndicator = catalogIndicator;
    this.catalogPager = catalogPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout root is passed on, since the inflater is told not to attach. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view.
    int id;
    missingId: {
      id = R.id.catalog_indicator;
      // The element with this id must be a CircleIndicator or a subclass, or the assignment throws
      // ClassCastException.
      CircleIndicator catalogIndicator = ViewBindings.findChildViewById(rootView, id);
      if (catalogIndicator == null) {
        break missingId;
      }

      id = R.id.catalog_pager;
      ViewPager catalogPager = ViewBindings.findChildViewById(rootView, id);
      if (catalogPager == null) {
        break missingId;
      }

      return new FilterFragmentBinding((LinearLayout) rootView, catalogIndicator, catalogPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
