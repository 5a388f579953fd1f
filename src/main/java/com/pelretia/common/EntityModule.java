package com.pelretia.common;

import com.google.gson.JsonObject;

//One module of the SDK configuration: its key ("loc" ...), version and configuration
public final class EntityModule {
    public String key;
    public String version;
    public JsonObject config;

    public JsonObject getConfig() {
        return config;
    }
}
