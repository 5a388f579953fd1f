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
        String json = gson.toJson(scp);
        boolean changed = !json.equals(sharedPreferences.getString("SCP_DATA", null));
        sharedPreferences.edit().putString("SCP_DATA", json).commit();
        return changed;
    }

    //Stores a module under its key; returns whether it changed
    public boolean applyModule(EntityModule module) {
        String json = gson.toJson(module);
        boolean changed = !json.equals(sharedPreferences.getString(module.key, null));
        sharedPreferences.edit().putString(module.key, json).commit();
        return changed;
    }
}
