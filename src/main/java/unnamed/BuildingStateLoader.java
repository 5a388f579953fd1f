/*
 * Runs synchronously on the subscribing thread and reads and writes the HashMap inside the shared
 * AppUpdateRegistry that InOutSessionHolder supplies. It emits exactly one list through onNext and
 * then onCompleted, in the order of buildingIds, so an empty id list still produces one empty
 * list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.pelretia.salida.Observation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the valid states of the given buildings, taking them from the cache
 * when present and caching each newly loaded valid state.
 */
public final class BuildingStateLoader implements Observable.OnSubscribe<List<Observation>> {


    public BuildingStateLoader(final @NonNull InOutSessionHolder wifiProvider,
                               final @NonNull ArrayList<Long> buildingIds) {
        this.wifiProvider = wifiProvider;
        this.buildingIds = buildingIds;
    }

    @Override
    public void call(Subscriber<? super List<Observation>> subscriber) {
        final List<Long> ids = this.buildingIds;

        final List<Observation> list = new ArrayList<>(ids.size());

        final InOutSessionHolder provider = this.wifiProvider;
        AppUpdateRegistry cache;
        Observation stats;

        for (long id : ids) {
            // A cache hit skips load entirely, so a cached Observation is returned as it is,
            // without being refreshed.
            boolean cacheIsEmpty = !provider.repository.contains(id);

            if (cacheIsEmpty) {
                stats = new Observation(provider.context, id);
                stats.load();
            } else {
                cache = provider.repository;
                Logger2.verbose();
                // The registry's cache field is used as a HashMap keyed by the boxed building id;
                // the same key type is used by contains and put below.
                stats = (Observation) ((HashMap) cache.cache).get(id);
            }

            // An Observation whose load did not set loaded is neither cached nor emitted, so a
            // later subscription builds and loads it again.
            if (stats.loaded) {
                // Membership is checked again after loading, so an entry already present for this
                // id is kept rather than overwritten.
                cacheIsEmpty = !provider.repository.contains(id);

                if (cacheIsEmpty) {
                    cache = provider.repository;
                    ((HashMap) cache.cache).put(id, stats);

                    Logger2.verbose();
                }

                list.add(stats);
            }

            Logger2.debug();
        }

        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    public final InOutSessionHolder wifiProvider;
    public final ArrayList<Long> buildingIds;
}
