package com.pelretia.salida;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of {@link TrackingSampleWifiNet}.
 */
public final class TrackingSampleListToken extends TypeToken<List<TrackingSampleWifiNet>> {
}
