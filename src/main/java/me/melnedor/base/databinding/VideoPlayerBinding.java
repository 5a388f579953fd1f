/*
 * Gives typed access to the video_player layout: a FrameLayout root, also exposed as
 * videoPlayerFullView, and one PlayerView descendant. inflate builds the tree and defers to bind,
 * which throws a NullPointerException naming the player's ID when that view is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import me.melnedor.base.R;

public final class VideoPlayerBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, since bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final FrameLayout videoPlayerFullView;

  @NonNull
  public final PlayerView videoPlayerVideoView;

  private VideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoPlayerFullView,
      @NonNull PlayerView videoPlayerVideoView) {
    this.rootView = rootView;
    this.videoPlayerFullView = videoPlayerFullView;
    this.videoPlayerVideoView = videoPlayerVideoView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // One lookup needs no labelled block; a failure throws directly from inside the if.
    String missingId;
    int id;
    // A root that is not a FrameLayout throws ClassCastException here, before the player lookup
    // runs.
    FrameLayout videoPlayerFullView = (FrameLayout) rootView;

    id = R.id.video_player_video_view;
    PlayerView videoPlayerVideoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
    if (videoPlayerVideoView == null) {
      // The message names the resource, for example "Missing required view with ID:
      // me.melnedor.base:id/video_player_video_view".
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VideoPlayerBinding((FrameLayout) rootView, videoPlayerFullView, videoPlayerVideoView);
  }
}
