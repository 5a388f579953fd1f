package unnamed;

import android.content.Context;

import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.LocationSource;

import java.util.List;

import rx.Observable;

public final class BuildingRepository {

    public final com.google.android.gms.auth.api.signin.internal.u client;

    public BuildingRepository(Context context) {
        client = new com.google.android.gms.auth.api.signin.internal.u(context);
    }

    /**
     * Returns cached buildings when the cache is valid for this token and permission state.
     * Otherwise it downloads them.
     */
    public final Observable<List<BuildingModel>> fetchBuildings(
            final String token, final boolean hasLocationPermission) {
        final Context context = client.a;
        final CacheValidator validator = new CacheValidator(context);
        Logger2.logError("SLD", "Has cached Buildings:" + validator.isCacheValid(token, hasLocationPermission));
        if (validator.isCacheValid(token, hasLocationPermission)) {
            Logger2.logError("SLD", "Cached Buildings:" + Observable.create(new CachedBuildingsOnSubscribe(hasLocationPermission, token)).count());

            return Observable.create(new CachedBuildingsOnSubscribe(hasLocationPermission, token));
        }

        final ContextHolder contextHolder = new ContextHolder(context, LocationSource.from(context));
        // If the download fails, the cached buildings are emitted instead of an error.
        return Observable.create(new BuildingDownloader(contextHolder, token, hasLocationPermission)).onErrorResumeNext(
                Observable.create(new CachedBuildingsOnSubscribe(hasLocationPermission, token))
        );
    }


}
