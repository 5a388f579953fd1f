/*
 * Reports the app's location permission state and provider accuracy to the server in one blocking
 * request when subscribed. The constructor values are logged first, with the token shown only as
 * present or null, then sent together with the SDK version.
 */
package com.pelretia.salida;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;

import rx.Observable;

import unnamed.ContextClientHolder;
import unnamed.Logger2;

public final class PermissionReporter implements Observable.OnSubscribe {
    public final ContextClientHolder repository;
    public final boolean locationPermission;
    public final boolean backgroundLocationPermission;
    public final String locationProvidersAccuracy;

    public PermissionReporter(ContextClientHolder repository, boolean locationPermission, boolean backgroundLocationPermission, String locationProvidersAccuracy) {
        this.repository = repository;
        this.locationPermission = locationPermission;
        this.backgroundLocationPermission = backgroundLocationPermission;
        this.locationProvidersAccuracy = locationProvidersAccuracy;
    }

    @Override
    public void call(Object subscriber) {
        ApiClient client = this.repository.client;

        String token = client.getToken();
        boolean locationPermission = this.locationPermission;
        boolean background = this.backgroundLocationPermission;
        String locationAccuracy = this.locationProvidersAccuracy;
        // The token value is replaced by a placeholder so the token itself is kept out of this log
        // line.
        String logMessage = "Token:" + (token != null ? "<redacted>" : "null") + " locationPermission: " + locationPermission + " locationBackgroundPermission: " + background + " and  locationProvidersAccuracy:" + locationAccuracy;
        Logger2.logError("", logMessage);

        // The server receives the two permission flags as 1 or 0 rather than as booleans.
        Call<JsonObject> call = client.getService().sendPermissions(
                client.getToken(),
                locationPermission ? 1 : 0,
                background ? 1 : 0,
                locationAccuracy,
                Salida.getSdkVersion()
        );
        try {
            // The response body is read but not used; a network failure is only printed.
            call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
