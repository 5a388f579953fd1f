package unnamed;

import androidx.annotation.NonNull;

import com.pelretia.salida.BuildingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the valid states of the given buildings, taking them from the cache
 * when present and caching each newly loaded valid state.
 */
public final class BuildingStateLoader implements Observable.OnSubscribe<List<BuildingState>> {


    public BuildingStateLoader(final @NonNull InOutSessionHolder wifiProvider,
                               final @NonNull ArrayList<Long> buildingIds) {
        this.wifiProvider = wifiProvider;
        this.buildingIds = buildingIds;
    }

    @Override
    public void call(Subscriber<? super List<BuildingState>> subscriber) {
        final List<Long> ids = this.buildingIds;

        final List<BuildingState> list = new ArrayList<>(ids.size());

        final InOutSessionHolder provider = this.wifiProvider;
        AppUpdateRegistry cache;
        BuildingState stats;

        for (long id : ids) {
            // A cached state is reused as it is; otherwise a new state is created for this id and
            // loaded.
            boolean cacheIsEmpty = !provider.repository.contains(id);

            if (cacheIsEmpty) {
                stats = new BuildingState(provider.context, id);
                stats.load();
            } else {
                cache = provider.repository;
                Logger2.verbose();
                stats = (BuildingState) ((HashMap) cache.entries).get(id);
            }

            // Invalid states are neither cached nor emitted, so the list can be shorter than the
            // id list. The cache is checked again so an existing entry is never overwritten.
            if (stats.valid) {
                cacheIsEmpty = !provider.repository.contains(id);

                if (cacheIsEmpty) {
                    cache = provider.repository;
                    ((HashMap) cache.entries).put(id, stats);

                    Logger2.verbose();
                }

                list.add(stats);
            }

            Logger2.debug();
        }

        // The whole list is emitted once, even when it is empty.
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    public final InOutSessionHolder wifiProvider;
    public final ArrayList<Long> buildingIds;
}
