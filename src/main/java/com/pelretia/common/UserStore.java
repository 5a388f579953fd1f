/*
 * Stores one ZenrezoUser as Gson JSON under "USER_DATA" in shared preferences and reads it back,
 * with the gson and preferences fields set before either call.
 */
package com.pelretia.common;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class UserStore {

    public SharedPreferences preferences;
    public Gson gson;

    public final void saveUser(ZenrezoUser user) {
        String json = gson.toJson(user, ZenrezoUser.class);
        // apply writes asynchronously, so a save is not guaranteed to reach disk before the method
        // returns.
        preferences.edit().putString("USER_DATA", json).apply();
    }

    public final ZenrezoUser loadUser() {
        // With no stored JSON the result is null rather than an empty user, and the preference is
        // read twice.
        return preferences.getString("USER_DATA", null) != null
                ? gson.fromJson(preferences.getString("USER_DATA", null), ZenrezoUser.class)
                : null;
    }
}
