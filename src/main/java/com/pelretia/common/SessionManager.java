package com.pelretia.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.impl.D;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Base for sessions keyed by user or by email. Clearing removes the stored user, email and last
 * login time.
 */
public abstract class SessionManager {

    public final com.google.android.exoplayer2.text.cea.f context;
    public final UserStore userStore;

    public SessionListener listener;

    public SessionManager(com.google.android.exoplayer2.text.cea.f context, UserStore userStore) {
        this.context = context;
        this.userStore = userStore;
    }

    public abstract boolean isLoggedIn();

    public abstract String getUserKey();
    public abstract void persistSession();

    public void clearSession() {
        SharedPreferences preferences = userStore.preferences;
        // Dropping LAST_LOGIN_DONE makes the next login go to the network instead of reusing the
        // 12-hour window.
        preferences.edit()
                .remove("USER_DATA")
                .remove("USER_EMAIL")
                .remove("LAST_LOGIN_DONE")
                .apply();
    }

    public final void startPeriodicSync(SessionListener listener) {
        this.listener = listener;

        com.google.android.exoplayer2.text.cea.f context = this.context;
        HashMap<String, Object> map = new HashMap<>();
        // The scheduled worker receives force=false.
        map.put("force", Boolean.FALSE);
        androidx.work.d inputData = new androidx.work.d(map);
        androidx.work.d.b(inputData);

        androidx.work.n.a nextrequest = new androidx.work.k.a(CronGetScpWorker.class, TimeUnit.MINUTES);
        nextrequest.b.e = inputData;
        nextrequest.c.add("CMN-CronWorker");
        androidx.work.k myWork = (androidx.work.k) nextrequest.a();

        // REPLACE means a repeated call swaps the schedule named CMN-WorkManager instead of adding
        // a second one.
        D.b((Context) context.a).a("CMN-WorkManager", ExistingPeriodicWorkPolicy.REPLACE, myWork);
        // Runs after the listener is set, because implementations notify it.
        persistSession();
    }

    public interface SessionListener {
        void onSessionChanged();
        void onSessionError(String error);
    }

}
