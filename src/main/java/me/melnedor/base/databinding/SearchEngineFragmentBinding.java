/*
 * Connects the search_engine_fragment layout to typed references. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds the ViewPager and the PagerSlidingTabStrip
 * below that root and gives both, with the root, to the private constructor. Callers then reach
 * the tree through getRoot and the two public fields.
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

import com.astuetz.PagerSlidingTabStrip;

import me.melnedor.base.R;

public final class SearchEngineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager searchPager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  private SearchEngineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager searchPager, @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.searchPager = searchPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEngineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With a non-null
    // parent it still gives the root layout params suited to that parent, and addView below does
    // the attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_engine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEngineFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.search_pager;
      ViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new SearchEngineFragmentBinding((LinearLayout) rootView, searchPager, tabs);
    }
    // Here id still holds the last ID assigned. For example, if the pager was found but the strip
    // was not, id is R.id.tabs and the message ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
