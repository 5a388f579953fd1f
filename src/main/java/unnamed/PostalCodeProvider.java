package unnamed;

import android.content.Context;

/**
 * The postal code whose buildings the SDK downloads (BuildingListLoader's call): the one the SDK
 * was given, kept in its preferences (ZipCodeStore); null when none was given.
 */
public final class PostalCodeProvider {
    public static String getPostalCode(Context context) {
        return ZipCodeStore.getSavedZipCode(context);
    }
}
