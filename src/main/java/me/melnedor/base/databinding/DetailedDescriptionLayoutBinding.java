/*
 * Gives typed access to the detailed_description_layout views: a name text, a description text and
 * an ExtraAttributeLayout, all under a LinearLayout root. Both inflate overloads end in bind,
 * which finds each child by id and either returns a complete binding or throws
 * NullPointerException naming the first missing id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class DetailedDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailedDescription;

  @NonNull
  public final TextView detailedName;

  @NonNull
  public final ExtraAttributeLayout extraAttributesLayout;

  private DetailedDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailedDescription, @NonNull TextView detailedName,
      @NonNull ExtraAttributeLayout extraAttributesLayout) {
    this.rootView = rootView;
    this.detailedDescription = detailedDescription;
    this.detailedName = detailedName;
    this.extraAttributesLayout = extraAttributesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailedDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. Attaching happens next, and only
    // if it is requested.
    View root = inflater.inflate(R.layout.detailed_description_layout, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedDescriptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order. The first null result breaks out of the block with id still
    // naming that view.
    missingId: {
      id = R.id.detailed_description;
      TextView detailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescription == null) {
        break missingId;
      }

      id = R.id.detailed_name;
      TextView detailedName = ViewBindings.findChildViewById(rootView, id);
      if (detailedName == null) {
        break missingId;
      }

      id = R.id.extra_attributes_layout;
      ExtraAttributeLayout extraAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraAttributesLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DetailedDescriptionLayoutBinding((LinearLayout) rootView, detailedDescription,
          detailedName, extraAttributesLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
