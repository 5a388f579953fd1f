package unnamed;

import android.content.Context;

import com.pelretia.salida.ApiClient;

/**
 * Pairs a Context with the client of the location server; both are fixed at construction.
 */
public final class ContextClientHolder {

    public final Context context;
    public final ApiClient client;

    public ContextClientHolder(Context context, ApiClient client) {

        this.context = context;
        this.client = client;
    }
}
