/*
 * Gives typed access to the detailed_description_title_layout, a RelativeLayout root whose single
 * required child is the expanded-description icon. inflate delegates to bind, which returns a
 * binding only when that icon exists and otherwise throws NullPointerException naming its id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class DetailedDescriptionTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedDescriptionIcon;

  private DetailedDescriptionTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedDescriptionIcon) {
    this.rootView = rootView;
    this.expandedDescriptionIcon = expandedDescriptionIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailedDescriptionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedDescriptionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, it is added to parent
    // afterwards, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.detailed_description_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedDescriptionTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure names this id.
      id = R.id.expanded_description_icon;
      ImageView expandedDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedDescriptionIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DetailedDescriptionTitleLayoutBinding((RelativeLayout) rootView,
          expandedDescriptionIcon);
    }
    // Reached only when the icon lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
