/*
 * Pairs a Context with the process-wide AppUpdateRegistry, creating that registry on first
 * construction so holders built afterwards share the same instance and its cache.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class InOutSessionHolder {

    public final Context context;
    public final AppUpdateRegistry repository;

    public InOutSessionHolder(final @NonNull Context context) {
        this.context = context;

        if (AppUpdateRegistry.instance == null) {
            AppUpdateRegistry.instance = new AppUpdateRegistry();
        }

        this.repository = AppUpdateRegistry.instance;
    }
}
