/*
 * Keeps a process-wide TrackingManager singleton and the shared SessionHolder that runs a
 * LocationStateMachine. getOrCreate builds them once, and refuses when the base token is empty or
 * the user is blacklisted without auto-detection. canStart gates creation with the busy flag.
 * startTracking, when an instance exists, queues a StopTrackingTask and clears the static state
 * once the queue reports closed; canStart returns false while that stop is pending.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelretia.salida.InOutWifiWrapper;
import com.pelretia.salida.BuildingTracker;

public final class TrackingManager {
    public SessionHolder session;

    /**
     * Cached handle to the preferences file read by getOrCreate; every stop path clears it, so the
     * next creation reopens it.
     */
    public static SharedPreferences prefs;
    public static TrackingManager instance;
    /**
     * True from the moment a stop is queued until its close listener finishes.
     */
    public static boolean busy;

    public static void startTracking(final Callback callback) {
        if (instance != null) {
            busy = true;
            SessionHolder holder = instance.session;
            // Runs when the holder's queue closes: clears the singleton and prefs, calls the
            // callback, and only then drops busy, so canStart stays blocked until the callback
            // returns.
            holder.listener = new TaskQueue.QueueCloseListener() {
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
            holder.shutdownRequested = true;
            holder.enqueue(new StopTrackingTask(holder.stateMachine), true);
        } else {
            // With no instance there is nothing to stop, so the callback runs at once on the
            // caller's thread and busy is never touched.
            prefs = null;
            Logger2.debug();

            if (callback != null) {
                callback.onDone();
            }
        }
    }

    public static boolean canStart(Context context) {
        if (busy) {
            Logger2.info(); // one operation at the time
            return false;
        }

        if (instance != null) {
            if (instance.session != null) {
                return true;
            }
            // An instance without a session is discarded, so getOrCreate below builds a new one.
            instance = null;
        }

        if (getOrCreate(context) == null) {
            Logger2.logAlert();
            return false;
        }

        return true;
    }

    public static TrackingManager getOrCreate(Context context) {
        if (instance == null) {
            prefs = (prefs != null) ? prefs : context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE);
            boolean userBlacklisted = prefs.getBoolean("user_blacklisted", false);
            boolean userBlacklistAutodetected = prefs.getBoolean("user_blacklist_autodetected", false);
            // Refuses when the base token is null or empty, or when user_blacklisted is true and
            // user_blacklist_autodetected is false; blacklisted true with autodetected true still
            // proceeds. On refusal instance stays null, and null is returned.
            if (SalidaConfig.getInstance(context).baseToken == null || SalidaConfig.getInstance(context).baseToken.isEmpty() || (userBlacklisted && !userBlacklistAutodetected)) {
                Logger2.logAlert();
            } else {
                TrackingManager created = new TrackingManager();
                // This local prefs shadows the static field and comes from SalidaPreferences; it,
                // not the cached handle, is what the stores and the state machine receive.
                SharedPreferences prefs = SalidaPreferences.getPreferences(context);
                InOutWifiWrapper manager = InOutWifiWrapper.getInstance(context);
                BuildingTracker locStorage = BuildingTracker.getInstance(context);
                // Both stores are process-wide singletons created on first use and reused by every
                // later manager.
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
                // Each timer below uses the state machine config's value when it is non-null, else a
                // fixed default in milliseconds; the outside timers and the around and tracking
                // longest waits have no config value.
                counters.outsideInterval = 60 * 60 * 1000; // 60 mins
                counters.outsideTimeout = 20 * 1000; // 20 sec

                counters.aroundInterval = configManager.getConfigObject().location.stateMachine.around.scanInterval != null ? configManager.getConfigObject().location.stateMachine.around.scanInterval : 30 * 1000;  // 30 sec.
                counters.aroundMaxInterval = 60 * 1000;  // 60 sec
                counters.aroundTimeout = configManager.getConfigObject().location.stateMachine.around.minTimeToGetOut != null ? configManager.getConfigObject().location.stateMachine.around.minTimeToGetOut : 10 * 1000;  // 10 sec

                counters.nearMaxInterval = configManager.getConfigObject().location.stateMachine.near.minTimeToGetOut != null ? configManager.getConfigObject().location.stateMachine.near.minTimeToGetOut : 7 * 60 * 1000;  // 7 min
                counters.nearInterval = configManager.getConfigObject().location.stateMachine.near.scanInterval != null ? configManager.getConfigObject().location.stateMachine.near.scanInterval : 2 * 60 * 1000;  // 2 min
                counters.nearTimeout = configManager.getConfigObject().location.stateMachine.near.minTimeToGetIn != null ? configManager.getConfigObject().location.stateMachine.near.minTimeToGetIn : 30 * 1000;  // 30 sec

                counters.trackingMaxInterval = 7 * 60 * 1000;  // 7 min
                counters.trackingInterval = configManager.getConfigObject().location.stateMachine.tracking.scanInterval != null ? configManager.getConfigObject().location.stateMachine.tracking.scanInterval : 2 * 60 * 1000;  // 2 min
                counters.trackingTimeout = configManager.getConfigObject().location.stateMachine.tracking.minTimeToGetOut != null ? configManager.getConfigObject().location.stateMachine.tracking.minTimeToGetOut : 10 * 1000;  // 10 sec

                // The tracking timeout, configured or 10000 ms by default, is also written to
                // TrackingPhase's static outside timeout.
                TrackingPhase.outsideTimeoutMs = counters.trackingTimeout;

                LocationStateMachine session = new LocationStateMachine(context, prefs, manager, locStorage, buildingStore, locationStateStorage, ltManager, counters);

                // An existing SessionHolder is kept as it is: the state machine built above is
                // attached only when a new holder is created, and the manager always points at the
                // static holder.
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

    /**
     * Notified once the stop in startTracking has finished, or at once when nothing was running.
     */
    public interface Callback {
        void onDone();
    }
}
