/*
 * Supplies an Observable list of buildings for a token and a location-permission flag. When
 * CacheValidator reports the cache valid for that pair, the result comes from
 * CachedBuildingsOnSubscribe. Otherwise BuildingDownloader runs with a fresh API client, and the
 * cached source serves as the fallback if the download errors. Nothing is fetched until the
 * returned Observable is subscribed.
 */
package unnamed;

import android.content.Context;

import com.pelretia.salida.ApiClientFactory;
import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.ModelRequestContext;

import java.util.List;

import rx.Observable;

public final class BuildingRepository {

    /**
     * Holds the Context used to build the validator, the API client and the request context on
     * every fetchBuildings call.
     */
    public final ContextHolder contextHolder;

    public BuildingRepository(Context context) {
        contextHolder = new ContextHolder(context);
    }

    public final Observable<List<BuildingModel>> fetchBuildings(
            final String token, final boolean hasLocationPermission) {
        final Context context = contextHolder.context;
        // A new validator is built on each call, so the validity check reflects the stored state
        // at call time.
        final CacheValidator validator = new CacheValidator(context);
        Logger2.logError("SLD", "Has cached Buildings:" + validator.isCacheValid(token, hasLocationPermission));
        if (validator.isCacheValid(token, hasLocationPermission)) {
            Logger2.logError("SLD", "Cached Buildings:" + Observable.create(new CachedBuildingsOnSubscribe(hasLocationPermission, token)).count());

            return Observable.create(new CachedBuildingsOnSubscribe(hasLocationPermission, token));
        }

        final ModelRequestContext contextHolder = new ModelRequestContext(context, ApiClientFactory.create(context));
        // The fallback Observable is only subscribed after the download signals an error, so a
        // successful download never reads the cache.
        return Observable.create(new BuildingDownloader(contextHolder, token, hasLocationPermission)).onErrorResumeNext(
                Observable.create(new CachedBuildingsOnSubscribe(hasLocationPermission, token))
        );
    }


}
