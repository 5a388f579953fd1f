package com.pelretia.salida;

/**
 * Told when one of the SDK's operations finished, or failed.
 */
public interface SalidaEventListener {
    void onFinished();

    void onError(Throwable error);
}
