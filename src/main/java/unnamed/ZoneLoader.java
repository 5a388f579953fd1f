package unnamed;

import com.pelretia.salida.BuildingZoneModel;

import rx.Observable;
import rx.functions.Func1;

public final class ZoneLoader extends ObservableJob {

    public final ServiceHolder app;
    public final BuildingRepository config;

    public ZoneLoader(ServiceHolder app, BuildingRepository config) {

        this.app = app;
        this.config = config;
    }

    @Override
    public final Observable<BuildingZoneModel> f0() {

        ServiceHolder app = this.app;
        ScannerHolder repository = app.store.createHelper();
        SalidaConfig salidaConfig = app.settings;

        // The recent samples' window comes from config (location.indoor.last_samples_window) and
        // falls back to 60000 ms (one minute) when unset.
        int interval = salidaConfig.getConfigObject().location.indoor.lastSamplesWindow != null
                ? salidaConfig.getConfigObject().location.indoor.lastSamplesWindow.intValue()
                : 60000;

        // Each emitted batch is uploaded through UploadRetryMapper; every string it yields is used
        // as a zone id and turned into the stored zone (BuildingZoneModel, the SDK's Zone).
        return Observable.create(new RecentEventsOnSubscribe(interval))
                .flatMap(new UploadRetryMapper(repository))
                .flatMap(new Func1() {
                    @Override
                    public final Object call(Object o) {

                        String zoneId = (String) o;
                        SalidaPreferences.getPreferences(config.contextHolder.context);

                        return Observable.create(new ZoneRequest(zoneId));
                    }
                });
    }

}
