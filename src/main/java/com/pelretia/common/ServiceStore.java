package com.pelretia.common;

import android.content.SharedPreferences;

import com.google.gson.Gson;

//Keeps the SDK configuration (SCP) and each of its modules in the SDK preferences
public final class ServiceStore {

    public static ServiceStore instance;

    public final SharedPreferences sharedPreferences;
    public final Gson gson;

    public ServiceStore(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    public EntitySCP loadScp() {
        String json = sharedPreferences.getString("SCP_DATA", null);
        return json != null ? gson.fromJson(json, EntitySCP.class) : null;
    }

    //Returns whether the stored configuration changed
    public boolean storeScp(EntitySCP scp) {
        return store("SCP_DATA", scp);
    }

    //Stores a module under its key; returns whether it changed
    public boolean applyModule(EntityModule module) {
        return store(module.key, module);
    }

    //Keeps the value as JSON under the key; returns whether it differs from the one kept before
    private boolean store(String key, Object value) {
        String json = gson.toJson(value);
        boolean changed = !json.equals(sharedPreferences.getString(key, null));
        sharedPreferences.edit().putString(key, json).commit();
        return changed;
    }
}
