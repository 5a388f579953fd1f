/*
 * Keeps one SessionTracker in a final field named as a location source.
 */
package unnamed;

import com.pelretia.salida.SessionTracker;

public final class LocationHolder {
    public final SessionTracker locationSource;

    public LocationHolder(SessionTracker locationSource) {
        this.locationSource = locationSource;
    }
}
