package unnamed;

import com.pelretia.salida.FileArrayUploader;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps each batch of files to an upload observable, with a new client holder per batch. source.store
 * builds each client holder.
 */
public final class FileBatchMapper implements Func1<File[], Observable<?>> {

    public final ServiceHolder source;

    public FileBatchMapper(final ServiceHolder source) {
        this.source = source;
    }

    @Override
    public Observable<?> call(final File[] files) {
        final MeasurementServiceAdapter factory = source.store;

        final ContextClientHolder holder = factory.create();

        return Observable.create(new FileArrayUploader(holder, files));
    }
}
