/*
 * Shows either a video or an image full screen, taken from the intent extras. A tap on the root
 * closes the screen. The video extra wins: when it is present the image view is hidden and an
 * ExoPlayer plays the video; otherwise the video view is hidden and the image URL is loaded. The
 * player exists only in the video case, which is why onDestroy checks it for null.
 */
package me.melnedor.base.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.databinding.VideoLoginPlayerBinding;

/**
 * The login's media that the app configuration gives: its video ("VIDEO_URL_LOGIN_EXTRA"),
 * played once, or its image ("IMAGE_URL_LOGIN_EXTRA"). It closes when the video ends or on a tap.
 */
public class VideoPlayerLoginActivity extends AppCompatActivity {
    private static final String VIDEO_URL_LOGIN_EXTRA = "VIDEO_URL_LOGIN_EXTRA";
    private static final String IMAGE_URL_LOGIN_EXTRA = "IMAGE_URL_LOGIN_EXTRA";
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoLoginPlayerBinding binding = VideoLoginPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> finish());
        String video = getIntent().getStringExtra(VIDEO_URL_LOGIN_EXTRA);
        if (video != null) {
            binding.imageview.setVisibility(View.GONE);
            player = new SimpleExoPlayer.Builder(this).build();
            binding.videoPlayerVideoView.setPlayer(player);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // Playback reaching its end moves the player to STATE_ENDED, so the screen
                    // closes by itself without a tap.
                    if (state == Player.STATE_ENDED)
                        finish();
                }
            });
            // The media is set before prepare, which starts loading it. play() lets playback begin
            // as soon as enough is buffered.
            player.setMediaItem(MediaItem.fromUri(Uri.parse(video)));
            player.prepare();
            player.play();
        } else {
            binding.videoPlayerVideoView.setVisibility(View.GONE);
            ImageUtils.setImageFromUrl(binding.imageview, getIntent().getStringExtra(IMAGE_URL_LOGIN_EXTRA));
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's decoders and network resources. In the image case player is
        // still null.
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
