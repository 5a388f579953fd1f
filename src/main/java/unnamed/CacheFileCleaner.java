/*
 * Chains a source Observable, an upload through GzipFileUploader for each file, and a delete
 * through FileDeleteFunction for each uploaded item, then appends a final completion from
 * SyncCompleteOnSubscribe.
 */
package unnamed;

import com.pelretia.salida.GzipFileUploader;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public final class CacheFileCleaner extends ObservableJob {

  public final ServiceHolder serviceHolder;

  public CacheFileCleaner(ServiceHolder serviceHolder) {
    this.serviceHolder = serviceHolder;
  }

  @Override public final Observable f0() {
    Observable.OnSubscribe onSubscribe = new CompleteOnSubscribe();
    Observable observable = Observable.create(onSubscribe);

    // Each file is wrapped in a one-element list and uploaded with a client newly created from the
    // holder's store.
    Func1 uploadFun = new Func1() {
      @Override public final Object call(Object obj) {
        File file = (File) obj;
        file.getName();
        Logger2.debug();
        ArrayList files = new ArrayList();
        files.add(file);

        ServiceHolder holder = serviceHolder;
        MeasurementServiceAdapter factory = holder.store;
        ContextClientHolder contextClient = factory.create();
        GzipFileUploader gzipFileUploader = new GzipFileUploader(contextClient, files);
        return Observable.create(gzipFileUploader);
      }
    };

    FileDeleteFunction deleteFun = new FileDeleteFunction();

    Observable.OnSubscribe onSubscribe2 = new SyncCompleteOnSubscribe();
    Observable completeObservable = Observable.create(onSubscribe2);

    Observable uploadAndDeletionOb = observable.flatMap(uploadFun).flatMap(deleteFun);

    // concatWith subscribes to the completion only after upload and deletion finish; an error ends
    // the chain before it.
    Observable result = uploadAndDeletionOb.concatWith(completeObservable);
    return result;
  }
}
