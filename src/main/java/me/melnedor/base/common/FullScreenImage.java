package me.melnedor.base.common;

import android.view.View;
import android.widget.ImageView;

/** Shows an image view zoomed over the screen from its thumbnail, and closes it on tap or back. */
public final class FullScreenImage {

    /** Told when the zoomed image has been closed. */
    public interface OnImageClosedListener {
        void onImageClosed();
    }

    private static ImageView zoomedView;
    private static OnImageClosedListener closedListener;

    private FullScreenImage() {
    }

    /** Shows expanded (already holding the thumb's image), grown from the thumb; a tap closes it. */
    public static void zoomImageFromThumb(View thumb, ImageView expanded, OnImageClosedListener listener) {
        zoomedView = expanded;
        closedListener = listener;
        float scale = expanded.getWidth() > 0 ? (float) thumb.getWidth() / expanded.getWidth() : 0.5f;
        expanded.setScaleX(scale);
        expanded.setScaleY(scale);
        expanded.setVisibility(View.VISIBLE);
        expanded.animate().scaleX(1f).scaleY(1f)
                .setDuration(expanded.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
        expanded.setOnClickListener(v -> hideZoomedImage());
    }

    /** Hides the zoomed image, if any, and tells its listener. */
    public static void hideZoomedImage() {
        ImageView view = zoomedView;
        OnImageClosedListener listener = closedListener;
        zoomedView = null;
        closedListener = null;
        if (view != null) {
            view.animate().cancel();
            view.setOnClickListener(null);
            view.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onImageClosed();
        }
    }
}
