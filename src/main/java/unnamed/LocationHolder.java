package unnamed;

import com.pelretia.salida.LocationSource;

/**
 * Holds the location source given at construction. The field is never reassigned.
 */
public final class LocationHolder {
    public final LocationSource locationSource;

    public LocationHolder(LocationSource locationSource) {
        this.locationSource = locationSource;
    }
}
