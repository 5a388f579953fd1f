/*
 * Rx mapping step that turns a TrackingSession into an observable that uploads the session's
 * grouped samples under its building id, mapping each upload item through a ValueReturningFunc
 * built with the session.
 */
package unnamed;

import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.WifiSampleGrouper;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public final class InOutUploadMapper implements Func1 {

    public final ScannerHolder repository;

    public InOutUploadMapper(ScannerHolder repository) {

        this.repository = repository;
    }

    @Override
    public final Object call(Object input) {

        TrackingSession session = (TrackingSession) input;

        ArrayList<SessionSample> samples = session == null
                ? null
                : WifiSampleGrouper.buildSamples(session.loadSamples());

        ScannerHolder repository = this.repository;

        BuildingModel model = session.building;

        // A session with no building is uploaded under id -1.
        long id = (model == null)
                ? -1
                : model.getId();

        // The session label is passed as the uploader's deviceId argument.
        String label = session.label;
        Observable call = Observable.create(new BuildingUploader(repository, samples, id, label));

        ValueReturningFunc<TrackingSession> sessionMapper = new ValueReturningFunc<>(session);

        // If all three uploads fail, BuildingUploader emits nothing, so this mapping never runs
        // for that session.
        return call.map(sessionMapper);
    }

}
