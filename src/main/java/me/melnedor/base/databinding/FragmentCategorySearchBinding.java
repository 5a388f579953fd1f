/*
 * Binds the category search layout, whose FrameLayout root holds two buttons, a LinearLayout and a
 * RecyclerView, each exposed as a final field. The inflate overloads load
 * R.layout.fragment_category_search and delegate to bind. bind checks all four lookups before
 * calling the private constructor, so a binding is never returned with a null child.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class FragmentCategorySearchBinding {
  /**
   * Returned by getRoot. It is the root of the tree passed to bind and is typed as FrameLayout by
   * the cast there.
   */
  private final FrameLayout rootView;

  public final Button clearButton;

  public final Button filterButton;

  public final LinearLayout slideRelative;

  public final RecyclerView viewMenus;

  private FragmentCategorySearchBinding(FrameLayout rootView,
      Button clearButton, Button filterButton,
      LinearLayout slideRelative, RecyclerView viewMenus) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.filterButton = filterButton;
    this.slideRelative = slideRelative;
    this.viewMenus = viewMenus;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; the caller must add getRoot to a container itself.
   */
  public static FragmentCategorySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCategorySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategorySearchBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, a tree without view_menus passes the first
    // three checks, and the thrown message names view_menus.
    missingId: {
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, R.id.filter_button);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.slideRelative;
      LinearLayout slideRelative = ViewBindings.findChildViewById(rootView, R.id.slideRelative);
      if (slideRelative == null) {
        break missingId;
      }

      id = R.id.view_menus;
      RecyclerView viewMenus = ViewBindings.findChildViewById(rootView, R.id.view_menus);
      if (viewMenus == null) {
        break missingId;
      }

      return new FragmentCategorySearchBinding((FrameLayout) rootView, clearButton, filterButton,
          slideRelative, viewMenus);
    }
    // id is assigned before every break, so it always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
