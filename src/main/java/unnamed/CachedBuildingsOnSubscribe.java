/*
 * Queries BuildingModel rows from the local DBFlow database when subscribed, either all of them or
 * only those whose CP column equals buildingCode, and emits the list once before completing. A
 * null query result goes to onError and nothing is emitted, while an empty list is emitted
 * normally. The query runs on the subscribing thread.
 */
package unnamed;

import com.pelretia.salida.BuildingModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class CachedBuildingsOnSubscribe implements Observable.OnSubscribe<List<BuildingModel>> {

    public final boolean filterByCode;
    public final String buildingCode;

    public CachedBuildingsOnSubscribe(boolean filterByCode, String buildingCode) {
        this.filterByCode = filterByCode;
        this.buildingCode = buildingCode;
    }

    @Override
    public void call(Subscriber<? super List<BuildingModel>> subscriber) {
        Logger2.debug();
        Logger2.logError("SLD", "Getting cached buildings");

        final List<BuildingModel> buildingModels;

        // The choice is fixed at construction; when filterByCode is false, buildingCode is
        // ignored.
        if (filterByCode) {
            buildingModels = SQLite.select()
                    .from(BuildingModel.class)
                    .where(BuildingModelAdapter.CP.eq(buildingCode))
                    .queryList();

            if (buildingModels == null) {
                subscriber.onError(new NullPointerException("Retrieved data is null"));

                return;
            }
        } else { // No code filter.
            buildingModels = SQLite.select()
                    .from(BuildingModel.class)
                    .queryList();

            if (buildingModels == null) {
                subscriber.onError(new NullPointerException("Retrieved data is null"));

                return;
            }
        }

        // Reached only with a non-null list, so subscribers get either one onNext and onCompleted
        // or a single onError.
        subscriber.onNext(buildingModels);
        subscriber.onCompleted();
    }
}
