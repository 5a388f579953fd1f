package me.melnedor.base.common;

import android.view.View;

/** Small view animations. */
public final class Animations {

    private static final long BEAT_DURATION = 150;

    private Animations() {
    }

    /** Scales the view up and back, like one heartbeat. */
    public static void beatView(View view) {
        view.animate().cancel();
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(BEAT_DURATION)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(BEAT_DURATION))
                .start();
    }

    /** Fades the view out, then hides it: GONE when gone is true, INVISIBLE otherwise. */
    public static void fadeOut(View view, boolean gone) {
        long duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(gone ? View.GONE : View.INVISIBLE);
            view.setAlpha(1f);
        }).start();
    }
}
