/*
 * Builds a geo: URI with coordinates 0,0 and the encoded address as its q query, so the search
 * text picks the place, and hands it to IntentUtils.start; a null or blank address starts nothing.
 */
package me.melnedor.base.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an address in the device's maps app. */
public final class MapUtils {

    private MapUtils() {
    }

    public static void openAddress(Context context, String address) {
        if (address == null || address.trim().isEmpty()) {
            return;
        }
        IntentUtils.start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }
}
