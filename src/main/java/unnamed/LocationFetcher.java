/*
 * Turns a batch of scan readings and a timestamp into one location string using the scanner held
 * by scannerHolder. It emits that string once and completes, or ends with an error.
 */
package unnamed;

import com.pelretia.salida.SalidaNotEnoughDataException;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class LocationFetcher implements Observable.OnSubscribe {
    public final ScannerHolder scannerHolder;
    public final ArrayList readings;
    public final long timestamp;

    public LocationFetcher(ScannerHolder scannerHolder, ArrayList arrayList, long timestamp) {
        this.scannerHolder = scannerHolder;
        this.readings = arrayList;
        this.timestamp = timestamp;
    }

    @Override
    public final void call(Object obj) {
        Observer subscriber = (Subscriber) obj;
        ArrayList arrayList = this.readings;
        // Null or empty readings fail at once with SalidaNotEnoughDataException, and the scanner
        // is never called.
        if (arrayList == null || arrayList.size() == 0) {
            subscriber.onError(new SalidaNotEnoughDataException("Not enough location data"));
            return;
        }
        Logger2.debug();
        try {
            String asString = this.scannerHolder.scanner.calculateLocation(this.timestamp, arrayList).get("location").getAsString();
            Logger2.debug();
            // A result of "NT", in any letter case, is reported as ZoneCalculationException
            // instead of being emitted.
            if (asString.equalsIgnoreCase("NT")) {
                subscriber.onError(new ZoneCalculationException());
                return;
            }
            subscriber.onNext(asString);
            subscriber.onCompleted();
        } catch (Exception e) {
            Throwable cause;
            // An UndeclaredThrowableException is unwrapped so the subscriber receives its
            // underlying cause.
            if (e instanceof UndeclaredThrowableException) {
                cause = e.getCause();
            } else {
                cause = e;
            }
            Logger2.log(AlarmErrorMessage.W);
            subscriber.onError(cause);
        }
    }
}
