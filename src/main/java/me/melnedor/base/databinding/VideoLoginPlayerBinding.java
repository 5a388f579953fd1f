/*
 * Gives typed access to the video_login_player layout: an image view, an ExoPlayer PlayerView, and
 * the FrameLayout root, which is exposed under a second field name. inflate builds the tree and
 * calls bind. bind checks the two descendants by ID and throws a NullPointerException naming the
 * first one that is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import me.melnedor.base.R;

public final class VideoLoginPlayerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * Holds the same object as the root: bind assigns the root to it without a lookup.
   */
  @NonNull
  public final FrameLayout videoPlayerFullView;

  @NonNull
  public final PlayerView videoPlayerVideoView;

  private VideoLoginPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageview,
      @NonNull FrameLayout videoPlayerFullView,
      @NonNull PlayerView videoPlayerVideoView) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.videoPlayerFullView = videoPlayerFullView;
    this.videoPlayerVideoView = videoPlayerVideoView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoginPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoginPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root while parent still shapes its layout
    // params; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.video_login_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoginPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID under test so the throw after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // No ID check here: the root serves as this view, so it cannot be reported missing.
      FrameLayout videoPlayerFullView = (FrameLayout) rootView;

      id = R.id.video_player_video_view;
      // The cast assumes the layout declares this ID on the ExoPlayer PlayerView class.
      PlayerView videoPlayerVideoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVideoView == null) {
        break missingId;
      }

      return new VideoLoginPlayerBinding((FrameLayout) rootView, imageview, videoPlayerFullView,
          videoPlayerVideoView);
    }
    // If video_player_video_view is absent, the message ends in
    // "me.melnedor.base:id/video_player_video_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
