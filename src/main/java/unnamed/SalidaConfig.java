package unnamed;

import android.content.Context;

/**
 * The SDK's configuration, one for the app: the location module's part of the configuration that
 * the licence server gives (RemoteConfig, read by the tracking, the caches and the downloads).
 * Until a configuration is given, every value is null and its readers use their own defaults.
 */
public final class SalidaConfig {
    public static SalidaConfig instance;

    public final Context context;
    /** The SDK's token on the location server, which the licence gives; the tracking needs one. */
    public String baseToken;
    public RemoteConfig configObject;

    public SalidaConfig(Context context) {
        this.context = context;
        this.configObject = new RemoteConfig(null);
    }

    public static synchronized SalidaConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SalidaConfig(context.getApplicationContext());
        }
        return instance;
    }

    /** Forgets the configuration; the next getInstance starts again with none. */
    public static synchronized void clear() {
        instance = null;
    }

    public final RemoteConfig getConfigObject() {
        return configObject;
    }
}
