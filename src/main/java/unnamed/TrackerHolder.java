package unnamed;

import android.content.Context;

/**
 * Each holder builds its own MeasurementServiceAdapter from the given context.
 */
public final class TrackerHolder {
    public static TrackerHolder instance;

    public final MeasurementServiceAdapter tracker;

    public TrackerHolder(Context context) {
        this.tracker = new MeasurementServiceAdapter(context);
    }
}
