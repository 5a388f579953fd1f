package unnamed;

import com.pelretia.salida.FileArrayUploader;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps each batch of files to an upload observable, with a new client holder per batch. source.a
 * must be a ServiceFactory, or the cast throws.
 */
public final class FileBatchMapper implements Func1<File[], Observable<?>> {

    public final com.google.android.material.internal.x source;

    public FileBatchMapper(final com.google.android.material.internal.x source) {
        this.source = source;
    }

    @Override
    public Observable<?> call(final File[] files) {
        final ServiceFactory factory = (ServiceFactory) source.a;

        final ContextClientHolder holder = factory.create();

        return Observable.create(new FileArrayUploader(holder, files));
    }
}
