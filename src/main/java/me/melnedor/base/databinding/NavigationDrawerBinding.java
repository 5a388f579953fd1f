/*
 * Binds the navigation_drawer layout, a LinearLayout root holding a grid, a footer icon and a
 * version text view. inflate creates the tree and delegates to bind. bind checks the three
 * children in order and either returns a holder with all of them or throws, naming the first one
 * missing.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class NavigationDrawerBinding {
  private final LinearLayout rootView;

  public final GridView grid;

  public final ImageView menuFooterIcon;

  public final TextView tvVersion;

  private NavigationDrawerBinding(LinearLayout rootView, GridView grid,
      ImageView menuFooterIcon, TextView tvVersion) {
    this.rootView = rootView;
    this.grid = grid;
    this.menuFooterIcon = menuFooterIcon;
    this.tvVersion = tvVersion;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavigationDrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavigationDrawerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root, which bind and getRoot need.
    // Attaching is done separately by addView when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationDrawerBinding bind(View rootView) {
    // Tracks the ID under lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.grid;
      GridView grid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.menu_footer_icon;
      ImageView menuFooterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuFooterIcon == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is not a LinearLayout.
      return new NavigationDrawerBinding((LinearLayout) rootView, grid, menuFooterIcon, tvVersion);
    }
    // For example, if grid and menu_footer_icon exist but tv_version does not, id is
    // R.id.tv_version here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
