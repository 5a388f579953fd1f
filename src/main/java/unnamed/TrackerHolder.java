package unnamed;

import android.content.Context;

/**
 * Each holder builds its own ServiceFactory from the given context.
 */
public final class TrackerHolder {
    public static TrackerHolder instance;

    public final ServiceFactory tracker;

    public TrackerHolder(Context context) {
        this.tracker = new ServiceFactory(context);
    }
}
