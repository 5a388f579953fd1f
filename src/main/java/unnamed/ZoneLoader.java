package unnamed;

import com.pelretia.salida.Zone;

import rx.Observable;
import rx.functions.Func1;

public final class ZoneLoader extends androidx.arch.core.executor.d {

    public final ServiceHolder app;
    public final BuildingRepository config;

    public ZoneLoader(ServiceHolder app, BuildingRepository config) {

        this.app = app;
        this.config = config;
    }

    @Override
    public final Observable<Zone> f0() {

        ServiceHolder app = this.app;
        ScannerHolder repository = app.services.getScannerHolder();
        SalidaConfig salidaConfig = app.config;

        // Upload interval comes from config and falls back to 60000 ms (one minute) when unset.
        int interval = salidaConfig.getConfigObject().tracking.zoneUpload.intervalMillis != null
                ? salidaConfig.getConfigObject().tracking.zoneUpload.intervalMillis.intValue()
                : 60000;

        // Each emitted batch is uploaded through UploadRetryMapper; every string it yields is used
        // as a zone id and turned into a Zone.
        return Observable.create(new UploadBatchSource(interval))
                .flatMap(new UploadRetryMapper(repository))
                .flatMap(new Func1() {
                    @Override
                    public final Object call(Object o) {

                        String zoneId = (String) o;
                        SalidaPreferences.getPreferences(config.contextHolder.context);

                        return Observable.create(new ZoneRequest(zoneId)).map(new ZoneProjection());
                    }
                });
    }

}
