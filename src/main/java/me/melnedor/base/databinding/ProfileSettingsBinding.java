/*
 * Holds the two views of the profile settings layout, a CircleIndicator and a ViewPager, so a
 * screen can wire them together without its own lookups. inflate builds the layout and passes the
 * root to bind. bind returns the holder only when both views are found and otherwise throws,
 * naming the missing id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.melnedor.base.R;
import me.melnedor.base.views.CircleIndicator;

public final class ProfileSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager profilePager;

  private ProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull ViewPager profilePager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.profilePager = profilePager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true; a
   * null parent combined with true throws from addView.
   */
  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The indicator is checked before the pager, so when both are absent the message names the
   * indicator. The root must be a LinearLayout or the cast on success throws a ClassCastException.
   */
  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.profile_pager;
      ViewPager profilePager = ViewBindings.findChildViewById(rootView, R.id.profile_pager);
      if (profilePager == null) {
        break missingId;
      }

      return new ProfileSettingsBinding((LinearLayout) rootView, indicator, profilePager);
    }
    // The id left over from the last assignment is the one whose lookup failed, and it is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
