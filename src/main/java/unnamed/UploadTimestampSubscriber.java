/*
 * Subscriber that, on completion, records the current time in salida_prefs as the last external
 * location upload.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class UploadTimestampSubscriber extends BaseSubscriber<Object> {

    public final Context context;

    public UploadTimestampSubscriber(Context context) {

        super();
        this.context = context;
    }

    @Override
    public final void onCompleted() {

        long time = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but a read that follows in this process
        // already sees the new value.
        prefs.edit().putLong("last_external_location_upload", time).apply();

        Logger2.debug();
    }

}
