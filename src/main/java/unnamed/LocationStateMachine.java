/*
 * Drives the SDK's location state: it holds the one active tracking state and switches between
 * states on request. At construction it restores the last state and its start time from the
 * preferences, then enters it. Each request through handleLocationState builds a new state object
 * and passes it to updateLocationState, which swaps states only when the kind changes. It then
 * records the resulting state name in the task manager and the preferences and asks the task
 * manager to update. loadSavedBuilding and onBuildingRefresh first adjust the building store and
 * then request NEAR and AROUND respectively.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.BuildingTracker;
import com.pelretia.salida.InOutWifiWrapper;

import java.util.Date;
import java.util.Objects;

public final class LocationStateMachine {
    public final Context context;
    public final BuildingTracker building;
    /**
     * The active state; only the constructor and updateLocationState replace it, and it is not
     * null after construction.
     */
    public BaseTrackingTask currentState;
    public final LocationTaskManager holder;
    public final StateCounters listenerStore;
    public final SharedPreferences preferences;
    public final TrackingPrefs settings;
    public final BuildingStore buildingStore;
    public final InOutWifiWrapper wifiWrapper;

    /**
     * The states' timers in milliseconds (TrackingManager fills them from the configuration): each
     * state's scan interval, its longest wait and its timeout.
     */
    public static final class StateCounters {
        public int outsideInterval;
        public int outsideTimeout;
        public int aroundInterval;
        public int aroundMaxInterval;
        public int aroundTimeout;
        public int nearMaxInterval;
        public int nearInterval;
        public int nearTimeout;
        public int trackingMaxInterval;
        public int trackingInterval;
        public int trackingTimeout;
    }

    public LocationStateMachine(Context context, SharedPreferences sharedPreferences, InOutWifiWrapper inOutWifiWrapper, BuildingTracker sessionTracker, BuildingStore buildingStore, TrackingPrefs trackingPrefs, LocationTaskManager locationTaskManager, StateCounters stateCounters) {
        if (context == null || sharedPreferences == null || inOutWifiWrapper == null | sessionTracker == null || buildingStore == null || trackingPrefs == null || locationTaskManager == null) {
            throw new IllegalArgumentException("Params can not be null");
        }
        this.context = context;
        this.preferences = sharedPreferences;
        this.wifiWrapper = inOutWifiWrapper;
        this.building = sessionTracker;
        this.buildingStore = buildingStore;
        this.settings = trackingPrefs;
        this.holder = locationTaskManager;
        this.listenerStore = stateCounters;
        // With no saved state, the machine starts in OUTSIDE.
        String stateName = sharedPreferences.getString("previous_location_state", LocationStates.LocationState.OUTSIDE.name());
        // valueOf throws IllegalArgumentException when the stored name is not a known state, which
        // makes construction fail.
        LocationStates.LocationState.valueOf(stateName).toString();
        Logger2.debug();
        Logger2.logError("SLD", "Init STM");
        long stateSince = sharedPreferences.getLong("previous_location_state_date", -1L);
        // -1 marks a missing start time; the current time is then used and saved, so later
        // restarts keep the same start.
        if (stateSince == -1) {
            stateSince = System.currentTimeMillis();
            sharedPreferences.edit().putLong("previous_location_state_date", stateSince).apply();
        }
        // The restored state gets its original start date, while states created later by
        // handleLocationState get null; enter must run before update.
        this.currentState = LocationStates.createState(LocationStates.LocationState.valueOf(stateName), this, new Date(stateSince));
        this.currentState.enter();
        this.currentState.update();
    }

    public final void loadSavedBuilding() {
        BuildingModel savedBuilding;
        BuildingStore store = this.buildingStore;
        Logger2.verbose();
        BuildingModel lastBuilding = store.lastBuilding;
        SharedPreferences storePreferences = store.preferences;
        // The store's cached building takes priority over the preferences.
        if (lastBuilding != null) {
            Objects.toString(lastBuilding);
            Logger2.verbose();
            savedBuilding = store.lastBuilding;
        } else {
            String json = storePreferences.getString("last_building_id_in_saved", null);
            // Without a cached or saved building, null is used as the saved building.
            if (json == null) {
                savedBuilding = null;
            } else {
                savedBuilding = new Gson().fromJson(json, BuildingModel.class);
                // The parsed building is cached so that later calls skip the JSON parsing.
                store.lastBuilding = savedBuilding;
                Objects.toString(savedBuilding);
                Logger2.verbose();
            }
        }
        Objects.toString(savedBuilding);
        Logger2.verbose();
        BuildingModel currentBuilding = store.currentBuilding;
        // The current building is rewritten and saved only when it is null or differs from the
        // saved one, which avoids redundant preference writes.
        if (currentBuilding == null || !currentBuilding.equals(savedBuilding)) {
            Objects.toString(savedBuilding);
            Logger2.verbose();
            store.currentBuilding = savedBuilding;
            storePreferences.edit().putString("current_building_id_in_saved", new Gson().toJson(savedBuilding)).apply();
        }
        // After the building is restored, the machine always moves to NEAR.
        handleLocationState(LocationStates.LocationState.NEAR);
    }

    public final void updateLocationState(BaseTrackingTask locationBaseTask) {
        String str;
        BaseTrackingTask previousState = this.currentState;
        // A new state object of the same kind as the current one does not cause a transition.
        if (previousState == null || previousState.getState() != locationBaseTask.getState()) {
            BaseTrackingTask oldState = this.currentState;
            if (oldState != null) {
                // The old state exits before the new one enters, so the two are never active
                // together.
                oldState.exit();
                str = this.currentState.getState().name();
            } else {
                str = null;
            }
            if (str != null) {
                " from ".concat(str);
            }
            locationBaseTask.getState().name();
            Logger2.debug();
            this.currentState = locationBaseTask;
            this.currentState.enter();
            // The name and the time of the change are saved so the constructor can restore both
            // after a restart.
            this.preferences.edit().putString("previous_location_state", locationBaseTask.getState().name()).putLong("previous_location_state_date", System.currentTimeMillis()).apply();
        } else {
            // When the kind is unchanged the passed object is dropped and the existing state, with
            // its start time, stays active.
            locationBaseTask.getState().name();
            Logger2.debug();
        }
        // update runs on the active state after every call, whether or not a transition happened.
        this.currentState.update();
    }

    public final void onBuildingRefresh() {
        BuildingStore store = this.buildingStore;
        // Both cached buildings are cleared before moving to AROUND, so the next building is
        // looked up afresh.
        store.clearLastBuilding();
        store.clearCurrentBuilding();
        handleLocationState(LocationStates.LocationState.AROUND);
    }

    public final void goToIdle() {
        handleLocationState(LocationStates.LocationState.IDLE);
    }

    public final void handleLocationState(LocationStates.LocationState locationState) {
        // A null state is ignored, with nothing logged or saved.
        if (locationState == null) {
            return;
        }
        Logger2.logError("SLD", locationState.name());
        BaseTrackingTask createState = LocationStates.createState(locationState, this, null);
        updateLocationState(createState);
        // The name is read from the active state after the update, which, when nothing changed, is
        // the earlier object of the same kind.
        String name = this.currentState.getState().name();
        LocationTaskManager locationTaskManager = this.holder;
        Logger2.debug();
        Logger2.logError("SLD", "New location state received");
        locationTaskManager.lastLocationState = name;
        SalidaPreferences.getPreferences(locationTaskManager.storage.context).edit().putString("last_loc_state", name).apply();
        // The task manager is told the last activity, the new state and whether the app is in the
        // foreground.
        locationTaskManager.updateState(locationTaskManager.lastActivity, locationTaskManager.lastLocationState, ForegroundChecker.isAppInForeground(locationTaskManager.context));
    }
}
