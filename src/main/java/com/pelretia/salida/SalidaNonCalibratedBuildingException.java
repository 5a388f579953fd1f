package com.pelretia.salida;

/**
 * The building the user is in has no calibration, so no zone can be worked out in it.
 */
public class SalidaNonCalibratedBuildingException extends Exception {
    public SalidaNonCalibratedBuildingException(String message) {
        super(message);
    }
}
