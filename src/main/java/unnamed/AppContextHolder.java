/*
 * Keeps one lazily created holder of an Android Context. The first getInstance call fixes the
 * context, and later calls return that same holder and ignore their argument.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static AppContextHolder instance;
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AppContextHolder(context);
        }
        return instance;
    }
}
