package com.pelretia.common;

import java.util.HashMap;
import java.util.Objects;

//The SDK configuration (SCP) that the license server gives
public final class EntitySCP {
    public String appName;
    public String version;
    public String serverUrl;
    public EntityModule[] modules;

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public EntityModule[] getModules() {
        return modules != null ? modules : new EntityModule[0];
    }

    public HashMap<String, EntityModule> getModuleMap() {
        HashMap<String, EntityModule> map = new HashMap<>();
        for (EntityModule module : getModules()) {
            map.put(module.key, module);
        }
        return map;
    }

    //Users live on the configured server: a new server needs the user registered there again
    public boolean requiresUserUpdate(EntitySCP newScp) {
        return !Objects.equals(serverUrl, newScp.serverUrl);
    }
}
