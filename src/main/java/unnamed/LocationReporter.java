/*
 * Sends the current location, together with the matched building if there is one, to the location
 * server, but only when externalLocation.enabled is set in config and the app process is in the
 * foreground or visible. Before uploading it may resolve and sync a SessionTracker session for the
 * building, and it saves the building as the last one the user was inside. The location is packed
 * into a single ReportRow and uploaded by LocationsUpload, with completion handled by
 * ReportCompletionSubscriber.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;

import com.zenrezo.core.data.rest.tao.RestClient;
import com.pelretia.salida.Building;
import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.LocationsUpload;
import com.pelretia.salida.SalidaClient;
import com.pelretia.salida.SessionTracker;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

@SuppressWarnings("unchecked")
public final class LocationReporter {

    public static LocationReporter instance;
    public final Context context;

    public LocationReporter(Context context) {

        this.context = context;

        SalidaConfig.getInstance(context);
    }

    public final void report(Location location, BuildingModel model) {

        final Context context = this.context;
        SalidaConfig config = SalidaConfig.getInstance(context);

        // A missing flag counts as off, so nothing is reported unless config sets it to true.
        boolean enabled = config.getConfigObject().externalLocation.enabled != null
                ? config.getConfigObject().externalLocation.enabled
                : false;

        if (enabled) {

            ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills in this process's importance level, which the check below
            // compares.
            ActivityManager.getMyMemoryState(myProcessInfo);

            boolean inForeground = (myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);

            // Only reported while the app is in the foreground or visible
            if (!inForeground) return;

            TrackingManager manager = TrackingManager.getOrCreate(context);
            LocationStateHolder holder = manager.taskManager.stateMachine.currentState;

            SessionTracker tracker = SessionTracker.getInstance(context);

            // A session counts as pending when a start was requested and a model is remembered.
            boolean isPendingSession = tracker.pendingStart && tracker.lastModel != null;

            // Resolution is skipped only when a session is pending and the state is TRACKING or
            // TRACKING_FOREGROUND; for example, a pending session in any other state, or no
            // pending session at all, leads to a non-null model being resolved and synced.
            if (!(isPendingSession && (holder.getState() == LocationStates.LocationState.TRACKING ||
                    holder.getState() == LocationStates.LocationState.TRACKING_FOREGROUND))) {

                if (model != null) {

                    SessionTracker.getInstance(context)
                            .resolveSession(model);

                    SessionTracker.getInstance(context)
                            .syncSessions(false);

                    Building building = new Building(model);
                    SalidaPreferences.saveLastInsideBuilding(context, building);
                }
            }

            // Saved again here whichever branch ran above, so any non-null model ends up as the
            // last inside building.
            if (model != null) {

                Building building = new Building(model);
                SalidaPreferences.saveLastInsideBuilding(context, building);
            }

            // The ReportRow fields are reused: label holds the latitude and text the longitude as
            // decimal strings, score holds the accuracy in meters, and count holds the building
            // id, or null when there is none.
            ReportRow driveEvent = new ReportRow();
            driveEvent.date = new Date();
            driveEvent.label = String.valueOf(location.getLatitude());
            driveEvent.text = String.valueOf(location.getLongitude());
            driveEvent.score = location.getAccuracy();

            if (model == null) {
                driveEvent.count = null;
            } else {
                driveEvent.count = model.getId();
            }

            // The shared ApiClientHolder is created on the first report and reused after that.
            if (ApiClientHolder.instance == null) {
                ApiClientHolder.instance = new ApiClientHolder(context);
            }

            ApiClientHolder repository = ApiClientHolder.instance;
            Subscriptions.empty();
            ReportCompletionSubscriber completion = new ReportCompletionSubscriber();
            RestClient client = repository.client;
            LocationApi service = new LocationApi(SalidaClient.create((Context) client.context));

            ArrayList<ReportRow> rows = new ArrayList<>();
            rows.add(driveEvent);

            // subscribeOn(Schedulers.io()) keeps the network upload off the caller's thread, and
            // ReportCompletionSubscriber receives the result on the Android main thread.
            com.google.android.gms.measurement.internal.j0.a(Observable.create(new LocationsUpload(service, rows))
                    .subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(completion);
        }
    }

}
