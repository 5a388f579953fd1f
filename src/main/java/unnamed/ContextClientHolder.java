package unnamed;

import android.content.Context;

import com.pelretia.salida.SalidaClient;

/**
 * Pairs a Context with a SalidaClient; both are fixed at construction.
 */
public final class ContextClientHolder {

    public final Context context;
    public final SalidaClient client;

    public ContextClientHolder(Context context, SalidaClient client) {

        this.context = context;
        this.client = client;
    }
}
