package com.pelretia.salida;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelretia.common.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiService;
import unnamed.NetworkException;
import unnamed.SessionSample;

/**
 * The SDK's client of the location server: its Retrofit service on the server URL that the
 * salida_server_url resource names, and the token that its calls carry.
 */
public final class ApiClient {

    private final String token;
    private final ApiService service;

    public ApiClient(Context context, String token) {
        this.token = token;
        this.service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.salida_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public String getToken() {
        return token;
    }

    public ApiService getService() {
        return service;
    }

    /** The buildings that the server gives for a postal code, with their zones; a failed call throws. */
    public List<BuildingModel> getBuildings(String cp) throws NetworkException {
        try {
            Response<List<BuildingModel>> response = service.getBuildings(token, cp).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException("buildings: HTTP " + response.code());
            }
            return response.body();
        } catch (IOException e) {
            throw new NetworkException("buildings: " + e.getMessage());
        }
    }

    /** Sends the Wi-Fi samples of a session (its server id) in a building; a failed answer throws. */
    public void uploadSamples(long buildingId, String session, ArrayList<SessionSample> samples) throws IOException {
        Response<JsonObject> response = service.uploadSamples(token, buildingId, session, new Gson().toJson(samples)).execute();
        if (!response.isSuccessful()) {
            throw new IOException("samples upload: HTTP " + response.code());
        }
    }

    /** The server's answer to where in the building these samples were taken ("location": the zone's id). */
    public JsonObject calculateLocation(long buildingId, ArrayList<SessionSample> samples) throws IOException {
        Response<JsonObject> response = service.calculateLocation(token, buildingId, new Gson().toJson(samples)).execute();
        if (!response.isSuccessful()) {
            throw new IOException("location: HTTP " + response.code());
        }
        return response.body();
    }
}
