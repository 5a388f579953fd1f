/*
 * Gives each tracking state of LocationStateMachine a common base. enter and exit are final, so
 * subclasses change entry and exit only through onEnter and onExit, and react to events by
 * overriding the on… hooks, most of which only log here. The helpers work on state reached through
 * the shared tracker. setFirstOutTime and setFirstNewBuildingTime mirror values into TrackingPrefs
 * and its SharedPreferences. enterBuilding announces the current building, opens a session on the
 * BuildingTracker and sets pendingStart. scanWifiNetworks needs that flag: with it, the scan is
 * stored under the session, and without it the session is ended instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.pelretia.salida.Building;
import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.BuildingTracker;
import com.pelretia.salida.InOutListener;
import com.pelretia.salida.InOutWifiWrapper;
import com.pelretia.salida.LocationCache;
import com.pelretia.salida.ScanCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base for the tracking states. By default, transitions are only logged, and onOutGoogle moves the
 * state machine to OUTSIDE. The machine enters, exits, updates and retries its current state.
 */
public abstract class BaseTrackingTask {

  /**
   * Shared state machine; the helpers below reach the settings, building tracker, building store,
   * Wi-Fi wrapper, context and current task through it.
   */
  public final LocationStateMachine tracker;

  /**
   * Time of the first out event since this field was last null; onOutStarted sets it only while it
   * is null, and toString prints it.
   */
  public Date outSince;

  /** The restored state's entry time (LocationStates.createState); null for a new state. */
  public Date since;

  /**
   * Identifies this task's state; toString prints its name.
   */
  public abstract LocationStates.LocationState getState();

  /**
   * Final so the entry sequence cannot be overridden; subclasses put entry work in onEnter.
   */
  public final void enter() {
    onEnter();
  }

  public final void exit() {
    onExit();
  }

  /**
   * Run after each transition and by ActivityTaskRunner (a scan that shows no building); TRACKING
   * and NEAR take it as an out event, and no file shows what the other states do on it.
   */
  public void update() {
    Logger2.debug();
  }

  /** Run by RetryTask; no file shows what a state does on it. */
  public void retry() {
    Logger2.debug();
  }

  public void onEnter() {

  }

  public void onExit() {

  }

  public void onInLocal() {
    logTransition("inLocal");
  }

  public void onInSession() {
    logTransition("inSession");
  }

  public void onForeground() {
    logTransition("foreground");
  }

  public BaseTrackingTask(LocationStateMachine tracker) {
    this.tracker = tracker;
  }

  /**
   * Updates the field and the stored value only when they differ, so repeating the same time
   * causes no preference write; apply queues the write asynchronously.
   */
  public final void setFirstNewBuildingTime(long firstNewBuildingTime) {
    TrackingPrefs settings = tracker.settings;
    if (settings.firstNewBuildingTime != firstNewBuildingTime) {
      settings.firstNewBuildingTime = firstNewBuildingTime;
      settings.prefs.edit()
          .putLong("tracking_first_newbuilding_time", firstNewBuildingTime)
          .apply();
    }
  }

  public void onStart() {

  }

  public void onOutLocal() {
    logTransition("outLocal");
  }

  public void onInLocalNewBuilding() {
    logTransition("inLocalNewBuilding");
  }

  public void onInGoogle() {
    logTransition("inGoogle");
  }

  public void onStop() {

  }

  public void onOutGoogle() {
    logTransition("outGoogle");

    tracker.handleLocationState(LocationStates.LocationState.OUTSIDE);
  }

  public void onOutStarted() {
    // Keeps the earliest out time: a second call finds outSince set and leaves it unchanged.
    if (outSince == null) {
      outSince = new Date();
    }
  }

  /**
   * Notify the enter building event
   */
  public final void enterBuilding() {
    // With a session already pending for a known building, a second call returns here, so
    // listeners get no second in event. If pendingStart is set but lastModel is null, the code
    // falls through, but the pendingStart check below still skips the broadcast.
    if (tracker.building.pendingStart && tracker.building.lastModel != null) {
      // There is already a running session so we skip a new start call
      return;
    }
    // Without a current building in the store there is nothing to announce, so only an alert is
    // logged.
    BuildingModel buildingModel = tracker.buildingStore.getCurrentBuilding();
    if (buildingModel == null) {
      Logger2.logAlert();
    } else {
      BuildingTracker buildingTracker = tracker.building;
      if (!buildingTracker.pendingStart) {
        buildingModel.toString();
        Logger2.debug();
        Context appContext = buildingTracker.appContext;
        InOutBroadcaster broadcaster = InOutBroadcaster.getInstance();
        broadcaster.listeners.size();
        Logger2.debug();
        Building building = new Building(buildingModel);
        // The in event is broadcast and the building is saved as the last inside building before
        // any listener callback runs.
        InOutBroadcaster.broadcastInOut(appContext, 0, building);
        SalidaPreferences.saveLastInsideBuilding(appContext, building);
        // Each registered listener gets its own InReceivedRunnable posted to the main looper, so
        // callbacks run later on the main thread, not inside this call; the handler is created on
        // first need and then reused.
        for (InOutListener listener : (ArrayList<InOutListener>) broadcaster.listeners) {
          InReceivedRunnable runnable = new InReceivedRunnable(listener, building);
          if (broadcaster.handler == null) {
            broadcaster.handler = new Handler(Looper.getMainLooper());
          }
          broadcaster.handler.post(runnable);
        }
        // Setting pendingStart last, after storing the model and obtaining its session through
        // ensureSession, lets scanWifiNetworks find a session and makes later enterBuilding calls
        // return at the first check.
        buildingTracker.lastModel = buildingModel;
        buildingTracker.session = buildingTracker.ensureSession(buildingModel);
        buildingTracker.pendingStart = true;
      }
    }
  }

  /**
   * Checks if Wifi Scanning is allowed in the system.
   *
   * @return A boolean that indicates whether Wifi scanning is allowed
   */
  public final boolean checkSystemReady() {
    boolean isInForeground = ForegroundChecker.isAppInForeground(tracker.context);
    InOutWifiWrapper wifiWrapper = tracker.wifiWrapper;
    // A stored wifi_enabled preference overrides the device Wi-Fi state, and the wrapper is asked
    // only when the key is absent; for example, wifi_enabled stored as false gives false even with
    // Wi-Fi on.
    SharedPreferences preferences = SalidaPreferences.getPreferences(wifiWrapper.context);
    boolean isWifiEnabled = preferences.contains("wifi_enabled")
        ? preferences.getBoolean("wifi_enabled", true)
        : wifiWrapper.isWifiEnabled();

    // Both must hold: an app in the background gets false whatever the Wi-Fi state.
    if (isInForeground && isWifiEnabled) {
      Logger2.debug();
      return true;
    }

    Logger2.debug();
    return false;
  }

  public final void scanWifiNetworks() {
    BuildingTracker buildingtracker = tracker.building;
    // Samples are stored only while a session is pending with a known model; otherwise control
    // falls through to endSession.
    if (buildingtracker.pendingStart) {
      BuildingModel lastModel = buildingtracker.lastModel;
      if (lastModel != null) {
        TrackingSession trackingSession = buildingtracker.ensureSession(lastModel);
        buildingtracker.session = trackingSession;

        Logger2.debug();
        List<ScanResult> scanResults = InOutWifiWrapper.getInstance(buildingtracker.appContext)
            .getScanResults();
        long now = System.currentTimeMillis();
        // A null result list becomes an empty one, so the loop and processScanResults always get a
        // list; lastSampleTime moves only when the scan found at least one network.
        if (scanResults == null) {
          scanResults = new ArrayList<>();
        } else if (scanResults.size() != 0) {
          trackingSession.lastSampleTime = now;
          Logger2.debug();
        }

        scanResults.size();
        Logger2.debug();

        int size = scanResults.size();
        for (int i = 0; i < size; i++) {
          Logger2.verbose();

          ScanResult scanResult = scanResults.get(i);
          // Lower-casing with Locale.US keeps the stored BSSID independent of the device locale.
          String bssid = scanResult.BSSID.toLowerCase(Locale.US);
          // Every record of one scan shares the single time now, so ten results give ten rows with
          // one date, each tied to the current session and carrying the signal level as priority.
          LocationRecord locationRecord = new LocationRecord();
          locationRecord.name = bssid;
          locationRecord.priority = scanResult.level;
          locationRecord.date = new Date(now);
          locationRecord.location = trackingSession;
          locationRecord.save();

          Logger2.verbose();
        }

        Logger2.debug();

        // Sessions are synced before the results go to LocationCache, together with a ScanCallback
        // bound to this building tracker.
        buildingtracker.syncSessions(false);
        LocationCache locationCache = LocationCache.getInstance(buildingtracker.appContext);
        locationCache.processScanResults(null, scanResults, new ScanCallback(buildingtracker));
        return;
      }
    }

    Logger2.info();
    // Reached when no session is pending or no model is known; lastModel may be null here.
    buildingtracker.endSession(buildingtracker.appContext, buildingtracker.lastModel, null);
  }

  /**
   * Logs a received state transition.
   *
   * @param name name of the transition received
   */
  public final void logTransition(String name) {
    // Reads the state from the machine's current task rather than from this instance.
    tracker.currentState.getState().toString();
    Logger2.debug();
  }

  @Override public final String toString() {
    // Gives, for example, "OUTSIDE - null" for a state whose outSince was never set.
    String toString = getState().name() + " - " + outSince;
    return toString;
  }

  public final void setFirstOutTime(long firstOutTime) {
    TrackingPrefs settings = tracker.settings;
    // Same change-only write as setFirstNewBuildingTime, under the key tracking_first_out_time.
    if (settings.firstOutTime != firstOutTime) {
      settings.firstOutTime = firstOutTime;
      settings.prefs.edit()
          .putLong("tracking_first_out_time", firstOutTime)
          .apply();
    }
  }
}
