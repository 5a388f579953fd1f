package me.melnedor.base.common;

import android.content.Context;
import android.content.ContextWrapper;

import me.melnedor.base.activities.MainActivity;

/** Finds the MainActivity behind a (possibly wrapped) Context. */
public final class ContextWrapperUtils {

    private ContextWrapperUtils() {
    }

    /** Walks the ContextWrapper chain; null when no MainActivity is found. */
    public static MainActivity unwrap(Context context) {
        while (context != null) {
            if (context instanceof MainActivity) {
                return (MainActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
