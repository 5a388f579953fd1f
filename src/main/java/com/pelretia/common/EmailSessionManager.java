/*
 * Session variant keyed by an email address: it counts as logged in while email is non-empty and
 * uses email as the user key, while persistSession stores pendingEmail and clearSession also drops
 * email.
 */
package com.pelretia.common;

import android.content.SharedPreferences;

public final class EmailSessionManager extends SessionManager {

    public String email;

    public String pendingEmail;

    public EmailSessionManager(unnamed.ContextHolder context, UserStore userStore) {
        super(context, userStore);
    }

    @Override
    public boolean isLoggedIn() {
        return (email != null && !email.isEmpty());
    }

    @Override
    public String getUserKey() {
        return email;
    }

    @Override
    public void persistSession() {
        String email = pendingEmail;
        SharedPreferences preferences = userStore.preferences;
        // commit writes synchronously, so the listener is called only after USER_EMAIL is on disk.
        preferences.edit().putString("USER_EMAIL", email).commit();

        listener.onSessionChanged();
    }

    @Override
    public void clearSession() {
        super.clearSession();
        email = null;
    }

}
