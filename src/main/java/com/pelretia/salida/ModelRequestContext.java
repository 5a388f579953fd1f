/*
 * Bundles the Context and ApiClient that ModelDownloader reads for each model request.
 */
package com.pelretia.salida;

import android.content.Context;

public final class ModelRequestContext {

    public final Context context;
    public final ApiClient api;

    public ModelRequestContext(Context context, ApiClient api) {
        this.context = context;
        this.api = api;
    }

}
