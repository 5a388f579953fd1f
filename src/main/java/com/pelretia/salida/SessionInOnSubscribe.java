package com.pelretia.salida;

import java.io.IOException;

import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * Tells the location server that the user entered a building: one call, its session's server id
 * as payload; an answer other than a success is an error.
 */
public final class SessionInOnSubscribe implements Observable.OnSubscribe<Void> {
    public final ApiClient api;
    public final long buildingId;
    public final long time;
    public final String payload;

    public SessionInOnSubscribe(ApiClient api, long buildingId, long time, String payload) {
        this.api = api;
        this.buildingId = buildingId;
        this.time = time;
        this.payload = payload;
    }

    @Override
    public final void call(Subscriber<? super Void> subscriber) {
        try {
            Response<?> response = api.getService().sessionIn(api.getToken(), buildingId, time, payload).execute();
            if (!response.isSuccessful()) {
                throw new IOException("session in: HTTP " + response.code());
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }
}
