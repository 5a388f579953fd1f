package com.pelretia.salida;

/**
 * No tracking session is open: the user is not inside any building.
 */
public class SalidaNotInsideAnyBuildingException extends Exception {
    public SalidaNotInsideAnyBuildingException(String message) {
        super(message);
    }
}
