package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelretia.salida.InOutWifiWrapper;
import com.pelretia.salida.SessionTracker;

public final class TrackingManager {
    public SessionHolder session;

    public static SharedPreferences prefs;
    public static TrackingManager instance;
    public static boolean busy;

    /**
     * Stops the running session; the singleton, prefs and busy flag are cleared only once the
     * queue reports it is closed. With no instance, the callback runs at once.
     */
    public static void startTracking(final Callback callback) {
        if (instance != null) {
            // busy stays true until onClosed, so canStart refuses while the stop task drains.
            busy = true;
            SessionHolder holder = instance.session;
            // The listener is set before closing and enqueueing, so it is in place when the queue
            // closes.
            holder.closeListener = new TaskQueue.QueueCloseListener() {
                @Override
                public final void onClosed() {
                    instance.session = null;
                    instance = null;
                    prefs = null;
                    Logger2.debug();
                    if (callback != null) {
                        callback.onDone();
                    }
                    busy = false;
                }
            };
            holder.closing = true;
            holder.enqueue(new StopTrackingTask(holder.stateMachine), true);
        } else {
            prefs = null;
            Logger2.debug();

            if (callback != null) {
                callback.onDone();
            }
        }
    }

    /**
     * True when an instance with a session exists or one can be built; false while a stop is
     * pending or when getOrCreate returns null.
     */
    public static boolean canStart(Context context) {
        if (busy) {
            Logger2.info(); // one operation at the time
            return false;
        }

        if (instance != null) {
            if (instance.session != null) {
                return true;
            }
            // An instance without a session is dropped and rebuilt below.
            instance = null;
        }

        if (getOrCreate(context) == null) {
            Logger2.logAlert();
            return false;
        }

        return true;
    }

    /**
     * Returns null, without caching anything, when the base token is null or empty or the user is
     * blacklisted but not autodetected; an autodetected blacklist does not block. Each later call
     * tries again.
     */
    public static TrackingManager getOrCreate(Context context) {
        if (instance == null) {
            prefs = (prefs != null) ? prefs : context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE);
            boolean userBlacklisted = prefs.getBoolean("user_blacklisted", false);
            boolean userBlacklistAutodetected = prefs.getBoolean("user_blacklist_autodetected", false);
            if (SalidaConfig.getInstance(context).baseToken == null || SalidaConfig.getInstance(context).baseToken.isEmpty() || (userBlacklisted && !userBlacklistAutodetected)) {
                Logger2.logAlert();
            } else {
                TrackingManager created = new TrackingManager();
                // This local prefs shadows the static field and is the store passed to
                // BuildingStore, TrackingPrefs and the state machine.
                SharedPreferences prefs = SalidaPreferences.getPreferences(context);
                InOutWifiWrapper manager = InOutWifiWrapper.getInstance(context);
                SessionTracker locStorage = SessionTracker.getInstance(context);
                if (BuildingStore.instance == null) {
                    BuildingStore.instance = new BuildingStore(prefs);
                }
                BuildingStore buildingStore = BuildingStore.instance;
                if (TrackingPrefs.instance == null) {
                    TrackingPrefs.instance = new TrackingPrefs(prefs);
                }
                TrackingPrefs locationStateStorage = TrackingPrefs.instance;
                LocationTaskManager ltManager = LocationTaskManager.getInstance(context, false);
                SalidaConfig configManager = SalidaConfig.getInstance(context);
                LocationStateMachine.StateCounters counters = new LocationStateMachine.StateCounters();
                // Each timer below uses the config value when it is non-null, else a fixed default
                // in milliseconds.
                counters.outsideInterval = configManager.getConfigObject().location.timers.outside.interval != null ? configManager.getConfigObject().location.timers.outside.interval : 60 * 60 * 1000; // 60 mins
                counters.outsideTimeout = configManager.getConfigObject().location.timers.outside.timeout != null ? configManager.getConfigObject().location.timers.outside.timeout : 20 * 1000; // 20 sec

                counters.aroundInterval = configManager.getConfigObject().location.timers.around.interval != null ? configManager.getConfigObject().location.timers.around.interval : 30 * 1000;  // 30 sec.
                counters.aroundMaxInterval = configManager.getConfigObject().location.timers.around.maxInterval != null ? configManager.getConfigObject().location.timers.around.maxInterval : 60 * 1000;  // 60 sec
                counters.aroundTimeout = configManager.getConfigObject().location.timers.around.timeout != null ? configManager.getConfigObject().location.timers.around.timeout : 10 * 1000;  // 10 sec

                counters.nearMaxInterval = configManager.getConfigObject().location.timers.near.maxInterval != null ? configManager.getConfigObject().location.timers.near.maxInterval : 7 * 60 * 1000;  // 7 min
                counters.nearInterval = configManager.getConfigObject().location.timers.near.interval != null ? configManager.getConfigObject().location.timers.near.interval : 2 * 60 * 1000;  // 2 min
                counters.nearTimeout = configManager.getConfigObject().location.timers.near.timeout != null ? configManager.getConfigObject().location.timers.near.timeout : 30 * 1000;  // 30 sec

                counters.trackingMaxInterval = configManager.getConfigObject().location.timers.tracking.maxInterval != null ? configManager.getConfigObject().location.timers.tracking.maxInterval : 7 * 60 * 1000;  // 7 min
                counters.trackingInterval = configManager.getConfigObject().location.timers.tracking.interval != null ? configManager.getConfigObject().location.timers.tracking.interval : 2 * 60 * 1000;  // 2 min
                counters.trackingTimeout = configManager.getConfigObject().location.timers.tracking.timeout != null ? configManager.getConfigObject().location.timers.tracking.timeout : 10 * 1000;  // 10 sec

                LocationStateMachine session = new LocationStateMachine(context, prefs, manager, locStorage, buildingStore, locationStateStorage, ltManager, counters);

                // An existing SessionHolder is kept as is, so the state machine built above is
                // attached only when no holder exists yet.
                if (SessionHolder.instance == null) {
                    SessionHolder holder = new SessionHolder("SLD-LocationMchnTskMgr");
                    Logger2.debug();
                    holder.stateMachine = session;
                    SessionHolder.instance = holder;
                }
                created.session = SessionHolder.instance;
                instance = created;
            }
        }
        return instance;
    }

    public interface Callback {
        void onDone();
    }
}
