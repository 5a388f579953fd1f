/*
 * Holds module state for configuration broadcasts: the static table maps module keys to broadcast
 * extra names, next to the store, user-id builder, active keys and services.
 */
package com.pelretia.common;

import java.util.HashMap;
import java.util.Set;

public final class ModuleRegistry {

    public static final HashMap<String, String> moduleIds = new HashMap<>();
    static {
        moduleIds.put("loc", "com.pelretia.common.LOC_CONFIG");
    }

    public ServiceStore preferences;
    public AuthHeaderBuilder resolver;
    public Set<String> moduleKeys;
    public HashMap<String, ZenrezoService> services;

}
