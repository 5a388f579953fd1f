package unnamed;

import android.content.Context;

import com.pelretia.salida.ApiClient;
import com.pelretia.salida.ApiClientFactory;

/**
 * The SDK's services on a context: the client of the location server, for the session calls
 * (getApi), held in a ScannerHolder, for the samples' calls (createHelper) and, with the context,
 * for the files' uploads (create). The minifier had
 * merged this class with an internal component of Firebase Analytics; only its own part is kept.
 */
public class MeasurementServiceAdapter {
    public final Object source;

    public MeasurementServiceAdapter(Context context) {
        source = context;
    }

    public ScannerHolder createHelper() {
        return new ScannerHolder(ApiClientFactory.create((Context) source));
    }

    public ContextClientHolder create() {
        return new ContextClientHolder((Context) source, ApiClientFactory.create((Context) source));
    }

    public ApiClient getApi() {
        return ApiClientFactory.create((Context) source);
    }
}
