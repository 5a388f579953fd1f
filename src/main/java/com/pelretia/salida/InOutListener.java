package com.pelretia.salida;

/**
 * Told, on the main thread, of the building the user entered.
 */
public interface InOutListener {
    void inReceived(Building building);
}
