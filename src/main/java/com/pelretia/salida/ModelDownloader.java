/*
 * Downloads an in/out classifier model for each requested id, stores it on disk and returns the
 * models that loaded as one list. For every id the API is asked synchronously for the model JSON;
 * a non-object or failed response throws and that id is skipped. A loaded model is saved to its
 * Observation's three paths, its download time is recorded in shared preferences and its id is
 * dropped from the update registry cache. One list, possibly empty, is emitted and the stream
 * completes.
 */
package com.pelretia.salida;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

import unnamed.AlarmErrorMessage;
import unnamed.AppUpdateRegistry;
import unnamed.ClassifierManager;
import unnamed.Logger2;
import unnamed.NetworkException;

@SuppressWarnings("rawtypes")
public final class ModelDownloader implements Observable.OnSubscribe {
    public final ModelRequestContext request;
    public final ArrayList modelIds;

    public ModelDownloader(ModelRequestContext request, ArrayList modelIds) {
        this.request = request;
        this.modelIds = modelIds;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object subscriber) {
        ModelRequestContext holder = this.request;
        Subscriber<? super List<Observation>> sub = (Subscriber<? super List<Observation>>) subscriber;

        ArrayList<Observation> observations = new ArrayList<>(modelIds.size());
        for (Object idObj : modelIds) {
            // Ids must be boxed Long values for this cast.
            long id = (Long) idObj;
            try {
                ApiClient api = holder.api;
                Context context = holder.context;

                // The endpoint takes an int, so the long id is narrowed here.
                Call<JsonElement> call = api.getService().getInOutModel(api.getToken(), (int) id);
                JsonElement responseBody = null;
                try {
                    responseBody = call.execute().body();
                } catch (IOException e) {
                    // A transport failure leaves responseBody null, which the check below turns
                    // into a NetworkException, so this id is skipped.
                    e.printStackTrace();
                }

                // Validate response
                JsonObject response;
                if (!(responseBody instanceof JsonObject)) {
                    String errorMsg = responseBody != null ? "Unexpected result: " + responseBody.toString() : "Unexpected result: null result";
                    throw new NetworkException(errorMsg);
                }
                response = (JsonObject) responseBody;

                Observation obs = new Observation(context, id);
                String modelJson = response.toString();
                ClassifierManager classifier = obs.classifier;
                try {
                    classifier.loadFromNetwork(modelJson);
                    Logger2.debug();
                    classifier.saveModel(obs.classifierPath, obs.indoorPath, obs.outdoorPath);
                    obs.loaded = true;
                    Logger2.debug();
                } catch (Exception e) {
                    // A parse or save failure leaves the model unusable, which keeps it out of the
                    // result list.
                    obs.loaded = false;
                    e.getMessage();
                    Logger2.logWarning();
                }

                if (obs.loaded) {
                    observations.add(obs);
                    long timestamp = System.currentTimeMillis();
                    // commit() writes synchronously and reports success, which is logged below;
                    // the key is suffixed with the id so each model keeps its own timestamp.
                    boolean success = context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE)
                            .edit()
                            .putLong("last_inout_model_donwload" + id, timestamp)
                            .commit();
                    Log.e("", "InOutTimestampSaved " + success);

                    // The registry is created lazily; removing the boxed id matches only cache
                    // keys that are equal Long values.
                    if (AppUpdateRegistry.instance == null) {
                        AppUpdateRegistry.instance = new AppUpdateRegistry();
                    }
                    ((HashMap) AppUpdateRegistry.instance.cache).remove(idObj);

                    Logger2.verbose();
                    Logger2.debug();
                }
            } catch (Exception e) {
                Logger2.log(AlarmErrorMessage.W);
            }
        }

        sub.onNext(observations);
        sub.onCompleted();
    }
}
