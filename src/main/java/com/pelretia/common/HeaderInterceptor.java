/*
 * Replaces the headers of every outgoing OkHttp request with exactly three: a JSON Accept header,
 * Basic authorization from the config's credentials, and a user agent built from the header
 * builder.
 */
package com.pelretia.common;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to add required headers.
 */
public final class HeaderInterceptor implements Interceptor {

    public final ClientConfig config;

    public HeaderInterceptor(ClientConfig config) {
        this.config = config;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String,String> headers = new HashMap<>();
        headers.put("Accept","application/json");
        // "Common" fills the device-id slot, and a non-null SDK version means the agent carries
        // real versions in place of "%s" placeholders.
        String userAgent = this.config.headerBuilder.buildUserAgent("Common", Zenrezo.getSdkVersion());
        headers.put("Authorization", "Basic "+this.config.credentials);
        headers.put("User-Agent",userAgent);
        // Headers.of replaces all headers the request already had, while the method and body are
        // carried over unchanged.
        return chain.proceed(request
                .newBuilder()
                .headers(Headers.of(headers))
                .method(request.method(),request.body())
                .build());
    }
}
