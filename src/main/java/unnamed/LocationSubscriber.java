/*
 * Handles each batch of scan results. It takes the last cached location and filters the scans
 * through the shared scan collector. It then starts an in/out results load whose output goes to a
 * StatusReportBuilder. That builder is made from this subscriber, the location, the raw scans and
 * the filtered scans.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.pelretia.salida.ProvidersAccuracy;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class LocationSubscriber extends BaseSubscriber {
    public final BuildingListLoader.ScanOnSubscribe source;

    public final String tag;
    public final boolean forced;
    public final List scanResults;
    public final ProvidersAccuracy accuracy;
    public final BaseTrackingTask state;
    public final List knownLocations;
    public final Subscriber downstream;

    public LocationSubscriber(BuildingListLoader.ScanOnSubscribe source, final String tag, final boolean forced, final List scanResults, ProvidersAccuracy accuracy, BaseTrackingTask state, final List knownLocations, final Subscriber downstream) {
        this.source = source;
        this.tag = tag;
        this.forced = forced;
        this.scanResults = scanResults;
        this.accuracy = accuracy;
        this.state = state;
        this.knownLocations = knownLocations;
        this.downstream = downstream;
    }

    @Override
    public final void onNext(final Object o) {
        // Each emission must be a List; any other type throws ClassCastException here.
        final List scans = (List) o;
        final BuildingListLoader.ScanOnSubscribe sourceImplementation = source;

        final Location location = com.pelretia.salida.LocationCache.getInstance(sourceImplementation.loader.context).getLastLocation();

        final BuildingListLoader loader = sourceImplementation.loader;
        final Context androidContext = loader.context;

        // The shared collector is created on first use with the loader's context, and every later
        // batch reuses it.
        if (com.pelretia.salida.ScanCollector.instance == null) {
            com.pelretia.salida.ScanCollector.instance = new com.pelretia.salida.ScanCollector(androidContext);
        }
        final com.pelretia.salida.ScanCollector collectorInstance = com.pelretia.salida.ScanCollector.instance;

        final List interferingScans = collectorInstance.filterScans(location, scans);
        final Context ctx = loader.context;
        Subscriptions.empty();
        // The builder is handed this subscriber, which gives it the tag, forced flag, accuracy,
        // state and downstream fields stored here.
        final StatusReportBuilder subscriber = new StatusReportBuilder(this, location, scans, interferingScans);
        final Observable observable = Observable.create(new InOutResultsLoader(new InOutSessionHolder(ctx)));

        // A new observable is created for each batch, so each batch starts its own results load.
        // Errors pass through the Q action given to doOnError before they reach the
        // StatusReportBuilder.
        observable.doOnError(new com.google.android.gms.measurement.internal.Q()).subscribe(subscriber);
    }
}
