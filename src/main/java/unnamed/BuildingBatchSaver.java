/*
 * Rx source that runs a DeleteTransaction, built around this saver, on the BuildingModel database,
 * then completes.
 */
package unnamed;

import com.pelretia.salida.BuildingModel;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class BuildingBatchSaver implements Observable.OnSubscribe<Object> {

    public final List buildings;

    public BuildingBatchSaver(List buildings) {

        this.buildings = buildings;
    }

    @Override
    public final void call(Subscriber<? super Object> observer) {

        List dbBuildings = this.buildings;
        // A null list skips the transaction and completes without any onNext, so subscribers must
        // not rely on receiving an item.
        if (dbBuildings != null) {

            dbBuildings.size();

            FlowManager.getDatabaseForTable(BuildingModel.class).executeTransaction(new DeleteTransaction(this));

            Logger2.debug();
            observer.onNext(null);

        } else {

            Logger2.debug();
        }

        observer.onCompleted();
    }

}
