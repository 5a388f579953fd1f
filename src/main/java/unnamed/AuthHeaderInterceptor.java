/*
 * OkHttp interceptor that rebuilds every outgoing request with a header set taken from one fixed
 * credentials pair.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Accept, Basic Authorization and User-Agent headers to each request
 */
public final class AuthHeaderInterceptor implements Interceptor {

    public final StringPair credentials;

    public AuthHeaderInterceptor(StringPair credentials) {

        this.credentials = credentials;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The credential is used exactly as stored, so any Base64 encoding that Basic auth needs
        // must already be applied to first.
        headers.put("Authorization", "Basic " + credentials.first);
        headers.put("User-Agent", credentials.second);

        // headers() replaces the whole header set, so the request leaves with only these three
        // headers; method and body are copied over unchanged.
        Request.Builder builder = request.newBuilder()
                .headers(Headers.of(headers))
                .method(request.method(), request.body());

        request = builder.build();
        return chain.proceed(request);
    }
}
