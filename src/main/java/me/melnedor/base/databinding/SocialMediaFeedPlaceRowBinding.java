/*
 * Gives typed access to the views of the feed place row layout, an icon and a name under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the new root to bind,
 * and bind can also be called on a view inflated elsewhere. bind looks up each child by ID and
 * throws if any is absent, so an instance exists only once every view has been found.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class SocialMediaFeedPlaceRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedPlaceIcon;

  @NonNull
  public final TextView feedPlaceName;

  private SocialMediaFeedPlaceRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedPlaceIcon, @NonNull TextView feedPlaceName) {
    this.rootView = rootView;
    this.feedPlaceIcon = feedPlaceIcon;
    this.feedPlaceName = feedPlaceName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaFeedPlaceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaFeedPlaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated row rather than the parent; when
    // attachToParent is true the row is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.social_media_feed_place_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaFeedPlaceRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it searched for, so
    // the message below names the first missing view.
    missingId: {
      id = R.id.feed_place_icon;
      ImageView feedPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedPlaceIcon == null) {
        break missingId;
      }

      id = R.id.feed_place_name;
      TextView feedPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (feedPlaceName == null) {
        break missingId;
      }

      return new SocialMediaFeedPlaceRowBinding((RelativeLayout) rootView, feedPlaceIcon,
          feedPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
