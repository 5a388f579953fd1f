package com.pelretia.salida;

import java.util.List;

/**
 * Told the SDK's buildings once they are received, or why they could not be.
 */
public interface BuildingsCallback {
    void onBuildingsReceived(List buildings);

    void onBuildingsError(Throwable error);
}
