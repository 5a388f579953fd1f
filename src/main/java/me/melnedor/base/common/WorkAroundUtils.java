package me.melnedor.base.common;

import android.view.View;

import androidx.annotation.DimenRes;

/** Workarounds for view quirks: re-applies padding that a view's background drops. */
public final class WorkAroundUtils {

    private WorkAroundUtils() {
    }

    /** Sets the same padding, from a dimension resource, on all four sides. */
    public static void setPadding(View view, @DimenRes int paddingRes) {
        if (view == null) {
            return;
        }
        int padding = view.getResources().getDimensionPixelSize(paddingRes);
        view.setPadding(padding, padding, padding, padding);
    }
}
