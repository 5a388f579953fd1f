/*
 * Fetches the user's tracking status from the server, stores its flags in the app preferences and
 * emits them as a PendingState. The request identifies the user by a bracketed string built from
 * the constructor values, sent with the client token through a blocking call. Fields present in
 * the JSON reply are written to preferences and copied into FeatureFlags, the tester flag becomes
 * the state's active value, and the stream emits once and completes.
 */
package com.pelretia.salida;

import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

import unnamed.ContextClientHolder;
import unnamed.FeatureFlags;
import unnamed.Logger2;
import unnamed.PendingState;
import unnamed.SalidaPreferences;

public final class UserSettingsFetcher implements Observable.OnSubscribe {
    public final ContextClientHolder session;
    public final String appId;
    public final String userId;
    public final String deviceId;
    public final long timestamp;

    public UserSettingsFetcher(ContextClientHolder session, String appId, String userId, String deviceId, long timestamp) {
        this.session = session;
        this.appId = appId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.timestamp = timestamp;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object subscriber) {
        ContextClientHolder holder = this.session;
        Subscriber<? super PendingState> sub = (Subscriber<? super PendingState>) subscriber;
        ApiClient client = holder.client;

        // Example: appId "a", userId "u", deviceId "d" and timestamp 42 give "[a, u, d, 42]".
        String userSettings = new StringBuilder("[").append(this.appId).append(", ")
                .append(this.userId).append(", ").append(this.deviceId).append(", ").append(this.timestamp).append("]").toString();
        String token = client.getToken();
        // The token is logged only as present or null.
        Logger2.logError("", "Token:" + (token != null ? "<redacted>" : "null") + userSettings);
        Call<JsonObject> call = client.getService().getUserStatus(client.getToken(), userSettings);
        JsonObject body;
        try {
            body = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            body = null;
        }

        SharedPreferences.Editor editor = SalidaPreferences.getPreferences(holder.context).edit();
        FeatureFlags featureFlags = new FeatureFlags();
        // A missing key leaves the preference unwritten and the matching flag at its default
        // value.
        if (body.has("tracking_blacklisted")) {
            boolean blacklisted = body.get("tracking_blacklisted").getAsBoolean();
            editor.putBoolean("user_blacklisted", blacklisted);
            featureFlags.locationAllowed = blacklisted;
        }
        if (body.has("tracking_blacklist_autodetected")) {
            boolean autoDetected = body.get("tracking_blacklist_autodetected").getAsBoolean();
            editor.putBoolean("user_blacklist_autodetected", autoDetected);
            featureFlags.notificationsAllowed = autoDetected;
        }
        JsonElement tester = body.get("mobile_tester");
        // A missing mobile_tester field counts as false, and is_user_tester is written either way.
        boolean isTester = tester != null && tester.getAsBoolean();
        editor.putBoolean("is_user_tester", isTester);

        PendingState pendingState = new PendingState();
        pendingState.state = featureFlags;
        pendingState.active = isTester;

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers see the new values before onNext.
        editor.apply();
        sub.onNext(pendingState);
        sub.onCompleted();
    }
}
