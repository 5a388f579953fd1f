package com.pelretia.salida;

/**
 * There are too few location readings to work out where the user is.
 */
public class SalidaNotEnoughDataException extends Exception {
    public SalidaNotEnoughDataException(String message) {
        super(message);
    }
}
