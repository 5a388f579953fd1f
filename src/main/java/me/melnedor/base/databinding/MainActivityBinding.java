/*
 * Binds the views of the main_activity layout, whose root is a FrameLayout, including the drawer
 * panel under left_drawer. The drawer panel is not stored as a view: its view is passed to
 * NavigationDrawerBinding.bind, and the resulting nested binding is kept instead. bind checks
 * content_frame, drawer_layout, left_drawer, main_container and whatsappContact in that order. It
 * throws with the first missing id's resource name, or returns a binding whose references are all
 * non-null.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.drawer.ConfigurableDrawerLayout;

public final class MainActivityBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentFrame;

  public final ConfigurableDrawerLayout drawerLayout;

  /**
   * Holds a nested binding rather than a view. It is created during bind from the view found under
   * left_drawer.
   */
  public final NavigationDrawerBinding leftDrawer;

  public final LinearLayout mainContainer;

  public final CardView whatsappContact;

  private MainActivityBinding(FrameLayout rootView, FrameLayout contentFrame,
      ConfigurableDrawerLayout drawerLayout, NavigationDrawerBinding leftDrawer,
      LinearLayout mainContainer, CardView whatsappContact) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.mainContainer = mainContainer;
    this.whatsappContact = whatsappContact;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added to it directly.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // The view under drawer_layout must be a ConfigurableDrawerLayout, or this cast throws
      // ClassCastException instead of reporting a missing view.
      ConfigurableDrawerLayout drawerLayout = (ConfigurableDrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      // Looked up as a plain View with no cast, because it is only handed to
      // NavigationDrawerBinding.bind and not stored itself.
      View leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so anything it throws propagates from here before
      // main_container and whatsappContact are searched.
      NavigationDrawerBinding binding_leftDrawer = NavigationDrawerBinding.bind(leftDrawer);

      id = R.id.main_container;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.whatsappContact;
      CardView whatsappContact = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (whatsappContact == null) {
        break missingId;
      }

      // The FrameLayout cast on the root comes after every child lookup, including the nested
      // drawer binding.
      return new MainActivityBinding((FrameLayout) rootView, contentFrame, drawerLayout,
          binding_leftDrawer, mainContainer, whatsappContact);
    }
    // The message names the failing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
