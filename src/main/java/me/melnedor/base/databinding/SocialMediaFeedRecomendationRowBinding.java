/*
 * Holds typed references to the recommendation row layout: a BezelImageView and a name TextView
 * under a RelativeLayout root. Callers obtain an instance through inflate, which inflates the
 * layout and then hands the root to bind, or through bind directly on an existing row view. bind
 * checks the image first and the name second and stops at the first ID it cannot find, so a
 * returned binding always carries both views.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;

public final class SocialMediaFeedRecomendationRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BezelImageView feedRecomendationImage;

  @NonNull
  public final TextView feedRecomendationName;

  private SocialMediaFeedRecomendationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull BezelImageView feedRecomendationImage,
      @NonNull TextView feedRecomendationName) {
    this.rootView = rootView;
    this.feedRecomendationImage = feedRecomendationImage;
    this.feedRecomendationName = feedRecomendationName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaFeedRecomendationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the row comes back detached, and the caller decides where
    // to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaFeedRecomendationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the row; attaching is
    // done separately so the method can still return the row's own binding.
    View root = inflater.inflate(R.layout.social_media_feed_recomendation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaFeedRecomendationRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one failure path: id is updated before each search, so after a break it is
    // the ID that came back null.
    missingId: {
      id = R.id.feed_recomendation_image;
      BezelImageView feedRecomendationImage = ViewBindings.findChildViewById(rootView, id);
      if (feedRecomendationImage == null) {
        break missingId;
      }

      id = R.id.feed_recomendation_name;
      TextView feedRecomendationName = ViewBindings.findChildViewById(rootView, id);
      if (feedRecomendationName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new SocialMediaFeedRecomendationRowBinding((RelativeLayout) rootView,
          feedRecomendationImage, feedRecomendationName);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
