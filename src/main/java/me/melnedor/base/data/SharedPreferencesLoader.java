/*
 * Reads the default preferences on a new thread, since the first read can touch disk, then hands
 * them to onLoaded through runOnUiThread; persist passes an editor's changes to apply.
 */
package me.melnedor.base.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import me.melnedor.base.runnables.ParametrizedRunnable;

/** Loads the default SharedPreferences off the main thread and hands them back on it; persists edits. */
public final class SharedPreferencesLoader {

    private SharedPreferencesLoader() {
    }

    public static void loadSharedPreferences(FragmentActivity activity,
                                             ParametrizedRunnable<SharedPreferences, ?> onLoaded) {
        new Thread(() -> {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            activity.runOnUiThread(() -> onLoaded.parametrizedRun(preferences));
        }).start();
    }

    public static void persist(SharedPreferences.Editor editor) {
        // apply writes in the background and returns at once.
        editor.apply();
    }
}
