/*
 * Holds one RestClient built from a Context; the public static instance field lets other code
 * share a single holder once one is assigned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrezo.core.data.rest.tao.RestClient;

public final class ApiClientHolder {


    public final RestClient client;


    public static ApiClientHolder instance;

    public ApiClientHolder(final @NonNull Context context) {
        client = new RestClient(context);
    }
}
