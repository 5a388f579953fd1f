/*
 * Delivers a building in/out event for the state machine's building tracker. When a start is
 * pending and a last building model exists, it wraps the model in a Building, broadcasts it with
 * code 0, saves it to the preferences and posts one ListenerCallback per registered listener onto
 * the main thread. In every other case it passes the tracker's last model, which may be null, to
 * SessionTracker.broadcastInOut.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelretia.salida.Building;
import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.InOutListener;
import com.pelretia.salida.SessionTracker;

import java.util.ArrayList;

public final class BuildingNotifier extends LocationStateTask {
    public BuildingNotifier(LocationStateMachine locationStateMachine) {
        super(locationStateMachine);
    }

    @Override // unnamed.BackgroundTask
    public final void run() {
        SessionTracker sessionTracker = this.stateMachine.building;
        if (sessionTracker.pendingStart) {
            BuildingModel buildingModel = sessionTracker.lastModel;
            if (buildingModel != null) {
                Context context = sessionTracker.appContext;
                InOutBroadcaster broadcaster = InOutBroadcaster.getInstance();
                broadcaster.listeners.size();
                Logger2.debug();
                Building building = new Building(buildingModel);
                InOutBroadcaster.broadcastInOut(context, 0, building);
                SalidaPreferences.storeBuilding(context, building);
                // Deliver the event to every registered listener on the main thread
                for (InOutListener listener : (ArrayList<InOutListener>) broadcaster.listeners) {
                    ListenerCallback callback = new ListenerCallback(listener, building);
                    // The shared main-thread handler is created on first need and then reused by
                    // later deliveries; with no listeners it is never created.
                    if (broadcaster.mainHandler == null) {
                        broadcaster.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    broadcaster.mainHandler.post(callback);
                }
                // Returning here skips the fallback broadcast below, so each run takes only one of
                // the two paths.
                return;
            }
        }
        SessionTracker.broadcastInOut(sessionTracker.appContext, sessionTracker.lastModel);
    }
}
