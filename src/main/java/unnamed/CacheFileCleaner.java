package unnamed;

import com.pelretia.salida.GzipFileUploader;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public final class CacheFileCleaner extends androidx.arch.core.executor.d {

  public final com.google.android.material.internal.x serviceHolder;

  public CacheFileCleaner(com.google.android.material.internal.x serviceHolder) {
    this.serviceHolder = serviceHolder;
  }

  @Override public final Observable f0() {
    Observable.OnSubscribe onSubscribe = new CompleteOnSubscribe();
    Observable observable = Observable.create(onSubscribe);

    // Each file is uploaded on its own in a one-element list.
    Func1 uploadFun = new Func1() {
      @Override public final Object call(Object obj) {
        File file = (File) obj;
        file.getName();
        Logger2.debug();
        ArrayList files = new ArrayList();
        files.add(file);

        com.google.android.material.internal.x holder = serviceHolder;
        ServiceFactory factory = (ServiceFactory) holder.a;
        ContextClientHolder contextClient = factory.create();
        GzipFileUploader gzipFileUploader = new GzipFileUploader(contextClient, files);
        return Observable.create(gzipFileUploader);
      }
    };

    // This casts each upload emission to File, so the uploader must emit File objects.
    FileDeleteFunction deleteFun = new FileDeleteFunction();

    Observable.OnSubscribe onSubscribe2 = new SyncCompleteOnSubscribe();
    Observable completeObservable = Observable.create(onSubscribe2);

    Observable uploadAndDeletionOb = observable.flatMap(uploadFun).flatMap(deleteFun);

    // concatWith subscribes to the completion source only after the upload and delete stream has
    // completed.
    Observable result = uploadAndDeletionOb.concatWith(completeObservable);
    return result;
  }
}
