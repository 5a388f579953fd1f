/*
 * Bundles a MeasurementServiceAdapter and the SalidaConfig instance built from one context, with a
 * static slot for one shared holder.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public static ServiceHolder instance;
    public final MeasurementServiceAdapter store;
    public final SalidaConfig settings;

    public ServiceHolder(Context context) {
        store = new MeasurementServiceAdapter(context);
        settings = SalidaConfig.getInstance(context);
    }
}
