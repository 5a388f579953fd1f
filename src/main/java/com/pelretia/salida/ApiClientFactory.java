package com.pelretia.salida;

import android.content.Context;

import unnamed.SalidaConfig;

/**
 * Builds the SDK's client of the location server, carrying the SDK's token.
 */
public final class ApiClientFactory {
    public static ApiClient create(Context context) {
        return new ApiClient(context, SalidaConfig.getInstance(context).baseToken);
    }
}
