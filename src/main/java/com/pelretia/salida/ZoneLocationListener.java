package com.pelretia.salida;

/**
 * Told of each zone the user is located in as it arrives, or why it could not be.
 */
public interface ZoneLocationListener {
    void onZoneLocationReceived(BuildingZoneModel zone);

    void onZoneLocationError(Throwable error);
}
