package com.pelretia.salida;

import android.content.Context;

import com.pelretia.common.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiService;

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
}
