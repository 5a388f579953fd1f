/*
 * Rx mapping step that groups a batch's location records into samples and returns an observable
 * running LocationFetcher with the batch's sync time.
 */
package unnamed;

import com.pelretia.salida.WifiSampleGrouper;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public final class UploadRetryMapper implements Func1 {

    public final ScannerHolder repository;

    public UploadRetryMapper(ScannerHolder repository) {

        this.repository = repository;
    }

    @Override
    public final Object call(Object input) {

        UploadBatch batch = (UploadBatch) input;

        ArrayList<SessionSample> samples = WifiSampleGrouper.buildSamples(batch.items);

        ScannerHolder repository = this.repository;
        long syncTime = batch.syncTime;

        Observable result = Observable.create(new LocationFetcher(repository, samples, syncTime));

        // retry(3) resubscribes up to three times after an error, so the fetch can run four times
        // in all before the error reaches the subscriber.
        return result.retry(3);
    }
}
