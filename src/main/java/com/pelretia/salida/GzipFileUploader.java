/*
 * Uploads every File in a list as gzip-compressed multipart requests under the "mobile" tag,
 * emitting each file whose upload succeeded and then completing. Each file is gzipped to a
 * temporary copy, posted with the client's token through a blocking Retrofit call, and the copy is
 * deleted in a finally block. Errors for one file are logged and the loop moves on, so onCompleted
 * follows even when some uploads fail.
 */
package com.pelretia.salida;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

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

@SuppressWarnings("rawtypes")
public final class GzipFileUploader implements Observable.OnSubscribe {
    public final ContextClientHolder repository;
    public final ArrayList files;

    public GzipFileUploader(ContextClientHolder repository, ArrayList files) {
        this.repository = repository;
        this.files = files;
    }

    @Override
    public void call(Object subscriber) {
        @SuppressWarnings("unchecked")
        Subscriber<? super Object> sub = (Subscriber<? super Object>) subscriber;

        for (Object fileObj : files) {
            // Elements are cast one by one, so the list must hold only File objects.
            File file = (File) fileObj;
            file.getName();
            Logger2.debug();

            try {
                File gzipFile = null;
                try {
                    ApiClient client = repository.client;
                    gzipFile = FileGzipper.gzip(file);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/gzip"), gzipFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", gzipFile.getName(), requestBody);
                    Call<JsonObject> call = client.getService().uploadFile(
                            client.getToken(),
                            "mobile",
                            part
                    );
                    try {
                        if (!call.execute().isSuccessful()) {
                            throw new IOException("upload: HTTP error");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Rethrown after printing so the outer catch logs the failure and skips
                        // onNext for this file.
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

        // Reached after every element has been tried, whatever the individual outcomes.
        sub.onCompleted();
    }
}
