/*
 * Builds a Retrofit instance for a base URL and OkHttp client, with Gson conversion, and publishes
 * its UserApi in a static field.
 */
package com.pelretia.common;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public final unnamed.ContextHolder mapHelper;

    /**
     * Static and reassigned by every constructor call, so the most recently built client decides
     * which server all callers reach.
     */
    public static UserApi userApi;

    public RetrofitClient(String baseURL, OkHttpClient client, unnamed.ContextHolder mapHelper) {
        this.mapHelper = mapHelper;
        Retrofit retrofit= new Retrofit.Builder()
        .baseUrl(baseURL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build();
        userApi=retrofit.create(UserApi.class);
    }
}
