/*
 * Uploads each file of an array, one at a time, as a gzip-compressed multipart request when
 * subscribed, emitting each file whose upload succeeded and then completing. For each file a
 * temporary gzip copy is made, sent with the client's token and the "inside" tag through a
 * blocking Retrofit call, and deleted afterwards. A failure on one file is logged and skipped, so
 * the stream carries only uploaded files and still ends with onCompleted. All work runs on
 * whatever thread subscribes.
 */
package com.pelretia.salida;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

import unnamed.AlarmErrorMessage;
import unnamed.ContextClientHolder;
import unnamed.FileGzipper;
import unnamed.Logger2;

public final class FileArrayUploader implements Observable.OnSubscribe {
    public final ContextClientHolder repository;
    public final File[] files;

    public FileArrayUploader(ContextClientHolder repository, File[] files) {
        this.repository = repository;
        this.files = files;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object subscriber) {
        Subscriber<? super File> sub = (Subscriber<? super File>) subscriber;
        // A null array yields an empty stream: completion with no items.
        if (this.files == null) {
            Logger2.debug();
            sub.onCompleted();
            return;
        }

        for (File file : this.files) {
            file.getName();
            Logger2.debug();

            try {
                // Declared outside the inner try so the finally can remove the gzip copy; it stays
                // null if gzipping throws, and then nothing is deleted.
                File gzipFile = null;
                try {
                    ContextClientHolder holder = this.repository;
                    ApiClient client = holder.client;
                    gzipFile = FileGzipper.gzip(file);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/gzip"), gzipFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", gzipFile.getName(), requestBody);
                    Call<JsonObject> call = client.getService().uploadFile(
                            client.getToken(),
                            "inside",
                            part
                    );
                    try {
                        // A non-2xx response becomes an IOException, so the file is not emitted
                        // and the outer catch logs it instead.
                        if (!call.execute().isSuccessful()) {
                            throw new IOException("upload: HTTP error");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }

                } finally {
                    if (gzipFile != null) {
                        gzipFile.delete();
                    }
                }

                file.getName();
                Logger2.debug();
                sub.onNext(file);
            } catch (Exception e) {
                file.getName();
                Logger2.log(AlarmErrorMessage.W);
            }
        }

        sub.onCompleted();
    }
}
