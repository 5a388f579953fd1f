/*
 * Reacts to each downloaded SCP configuration and tells the app's own modules about it by
 * broadcast. onScpReceived caches and stores the config. When storing reports a change and the
 * earlier config requires a user update, it rebuilds a session for the saved user and registers
 * that user again, and onSessionChanged resumes once that succeeds. Every other branch goes
 * straight to applyModules. applyModules sends one broadcast with a JSON entry per listed module,
 * holding either its config with a user_id or an invalid_service marker.
 */
package com.pelretia.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class ScpChangeHandler implements ScpFetchInteractor.ScpGetCallback, SessionManager.SessionListener {

    public final Context context;
    public final ModuleRegistry registry;
    public final ServiceStore preferences;
    public final UserStore userStore;
    public final ZenrezoComponents components;

    public UserSessionManager session;
    public EntitySCP lastScp;

    public ScpChangeHandler(Context context, ModuleRegistry registry, ServiceStore preferences,
                            UserStore userStore, ZenrezoComponents components) {
        this.context = context;
        this.session = null;
        this.registry = registry;
        this.preferences = preferences;
        this.userStore = userStore;
        this.components = components;
    }

    @Override
    public void onScpReceived(EntitySCP scp) {
        SessionManager sessionManager = Zenrezo.session;
        // With no session the user id is an empty string, which still reaches the user_id builder.
        String userId = sessionManager != null ? sessionManager.getUserKey() : "";

        lastScp = scp; // cache config
        ServiceStore prefs = preferences;
        // The previous config is read before storeScp overwrites it, so requiresUserUpdate can
        // compare old and new.
        EntitySCP scpStored = prefs.loadScp();
        boolean configurationChanged = prefs.storeScp(scp);
        if (configurationChanged) {
            if (Zenrezo.sessionInitializer != null) {
                Zenrezo.sessionInitializer.scp = scp;
            }
            // With no earlier config there is nothing to compare, so a first download applies
            // modules without a user update.
            boolean shouldUpdate = scpStored != null && scpStored.requiresUserUpdate(scp);
            if (shouldUpdate) {
                ZenrezoUser user = userStore.loadUser();
                if (user != null) {
                    // A new session is created with this handler as its listener, and its
                    // UserSetInteractor gets user and session before it is queued, since run reads
                    // both fields.
                    session = components.createSession(null);
                    session.user = user;
                    session.listener = this;
                    UserSetInteractor setInteractor = session.setInteractor;
                    setInteractor.user = user;
                    setInteractor.session = session;
                    ((RequestExecutor) setInteractor.executor).execute(setInteractor);
                } else {
                    applyModules(scp, userId, true);
                }
            } else {
                applyModules(scp, userId, true);
            }
        } else {
            applyModules(scp, userId, false);
        }
    }

    @Override
    public void onScpError(String error) {
        Log.w("CMN-HandlerScpChange", "Request error" + error);
    }

    @Override
    public void onSessionChanged() {
        if (Zenrezo.session != null) {
            // The global session is replaced only if one is already set.
            Zenrezo.session = session;
        }
        // Modules are applied as changed, using the config cached in onScpReceived and the
        // identifier of the user just registered.
        applyModules(lastScp, session.user.getIdentifier(), true);
    }

    @Override
    public void onSessionError(String error) {
        Log.w("CMN-HandlerScpChange", "Request error" + error);
    }

    public void applyModules(EntitySCP scp, String userId, boolean configurationChanged) {
        ModuleRegistry registry = this.registry;
        HashMap<String, String> moduleBroadcasts = new HashMap<>();
        ServiceStore store = registry.preferences;

        // stored as "key:::value" pairs separated by commas
        String[] initialized = store.sharedPreferences.getString("initialized_services", "").split(",");
        HashMap<String, String> initializedServices = new HashMap<>();
        for (String service : initialized) {
            // Splitting an empty preference gives one empty string, which this check skips; an
            // entry "loc:::abc" becomes key loc with value abc.
            if (service.isEmpty()) {
                continue;
            }
            String[] parts = service.split(":::");
            initializedServices.put(parts[0], parts[1]);
        }
        if (initializedServices.size() > 0) {
            HashMap modules = scp.getModuleMap();
            for (Map.Entry<String, String> entry : initializedServices.entrySet()) {
                String key = entry.getKey();
                // Keys found in the config are broadcast with their config. A key missing from it
                // is dropped from the registry's keys and services and from the stored list, and
                // its module is told it is invalid.
                if (modules.containsKey(key)) {
                    EntityModule module = (EntityModule) modules.get(key);
                    // applyModule runs for every listed module found in the config, and the module
                    // is broadcast if that call returns true or the config changed as a whole.
                    if (!store.applyModule(module) && !configurationChanged) {
                        continue;
                    }
                    JsonObject config = module.getConfig();
                    // The user_id sent to a module is built from the user id, the module key and
                    // the config's server URL.
                    config.addProperty("user_id", registry.resolver.buildUserId(userId, key, scp.getServerUrl()));
                    config.addProperty("invalid_service", Boolean.FALSE);
                    moduleBroadcasts.put(ModuleRegistry.moduleIds.get(key), config.toString());
                    continue;
                }
                // the module is no longer part of the configuration
                registry.moduleKeys.remove(key);
                HashMap<String, ZenrezoService> services = registry.services;
                if (services.containsKey(key)) {
                    services.remove(key);
                }
                // The list is re-read and rewritten without the key. With "loc:::a,geo:::b" and
                // key loc the stored value becomes "geo:::b", with the trailing comma cut off, and
                // HashMap order decides the order of any remaining entries.
                String stored = store.sharedPreferences.getString("initialized_services", "");
                if (!stored.isEmpty()) {
                    String[] storedEntries = stored.split(",");
                    HashMap<String, String> remaining = new HashMap<>();
                    for (String service : storedEntries) {
                        String[] parts = service.split(":::");
                        remaining.put(parts[0], parts[1]);
                    }
                    if (remaining.containsKey(key)) {
                        remaining.remove(key);
                        String serialized = "";
                        for (Map.Entry<String, String> remainingEntry : remaining.entrySet()) {
                            serialized = serialized + remainingEntry.getKey() + ":::" + remainingEntry.getValue() + ",";
                        }
                        if (!serialized.isEmpty()) {
                            serialized = serialized.substring(0, serialized.length() - 1);
                        }
                        store.sharedPreferences.edit().putString("initialized_services", serialized).commit();
                    }
                }
                JsonObject invalid = new JsonObject();
                invalid.addProperty("invalid_service", Boolean.TRUE);
                moduleBroadcasts.put(ModuleRegistry.moduleIds.get(key), invalid.toString());
            }
        }
        // No broadcast is sent when nothing was collected. setPackage keeps the broadcast inside
        // this app's package, and FLAG_INCLUDE_STOPPED_PACKAGES lets it reach receivers of a
        // stopped package.
        if (moduleBroadcasts.size() > 0) {
            Intent intent = new Intent();
            for (Map.Entry<String, String> entry : moduleBroadcasts.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            intent.setAction("com.pelretia.common.SDK_CONFIGURATION");
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            String packageName = context.getPackageName();
            intent.setPackage(packageName);

            context.sendBroadcast(intent);
        }
    }

}
