/*
 * Rx source that uploads grouped session samples through the scanner held by ScannerHolder, making
 * at most three attempts.
 */
package unnamed;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public final class BuildingUploader implements Observable.OnSubscribe<Object> {

    /**
     * This counts attempts: after 3 failed uploadSamples calls the loop ends and the observable
     * completes without emitting.
     */
    private static final int MAX_ERROR_COUNT = 3;
    public final ArrayList buildings;
    public final long sessionId;
    public final String deviceId;
    public final ScannerHolder repository;

    public BuildingUploader(ScannerHolder repository,
                            ArrayList buildings,
                            long buildingId,
                            String deviceId) {

        this.repository = repository;
        this.buildings = buildings;
        // The buildingId argument is stored here and is the id passed to uploadSamples.
        this.sessionId = buildingId;
        this.deviceId = deviceId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void call(Subscriber<? super Object> observer) {

        ArrayList<SessionSample> addCounts = this.buildings;
        final long id = this.sessionId;

        addCounts.size();

        Logger2.debug();

        // An empty list skips the upload but still emits one null, so downstream mapping runs as
        // it would after a success.
        if (addCounts.size() != 0) {

            // For example, failures on attempts 0 and 1 followed by a success on 2 emit one null;
            // failures on 0, 1 and 2 log three UPLOAD_ERROR alerts and emit nothing.
            for (int attempts = 0; attempts < MAX_ERROR_COUNT; attempts++) {

                try {

                    repository.scanner.uploadSamples(id, deviceId, addCounts);
                    addCounts.size();
                    Logger2.debug();
                    observer.onNext(null);

                    break;

                } catch (Exception e) {

                    addCounts.size();
                    Logger2.log(AlarmErrorMessage.UPLOAD_ERROR);
                }
            }

            observer.onCompleted();

            return;
        }

        observer.onNext(null);
        observer.onCompleted();
    }

}
