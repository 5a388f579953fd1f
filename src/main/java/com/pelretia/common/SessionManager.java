/*
 * Base for session kinds, holding the context holder and UserStore; subclasses define the login
 * test, the user key and how a session is persisted. startPeriodicSync records the listener,
 * schedules the periodic SCP worker and then calls persistSession, so subclass callbacks find the
 * listener already set.
 */
package com.pelretia.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public abstract class SessionManager {

    public final unnamed.ContextHolder context;
    public final UserStore userStore;

    public SessionListener listener;

    public SessionManager(unnamed.ContextHolder context, UserStore userStore) {
        this.context = context;
        this.userStore = userStore;
    }

    public abstract boolean isLoggedIn();

    public abstract String getUserKey();
    public abstract void persistSession();

    public void clearSession() {
        SharedPreferences preferences = userStore.preferences;
        // apply writes the removals asynchronously; the three keys cover stored user data, the
        // email and the last login time.
        preferences.edit()
                .remove("USER_DATA")
                .remove("USER_EMAIL")
                .remove("LAST_LOGIN_DONE")
                .apply();
    }

    public final void startPeriodicSync(SessionListener listener) {
        this.listener = listener;

        unnamed.ContextHolder context = this.context;
        HashMap<String, Object> map = new HashMap<>();
        map.put("force", Boolean.FALSE);
        Data inputData = new Data.Builder().putAll(map).build();

        int intervalMinutes = context.context.getResources().getInteger(IntegerResources.license_interval_cron);
        // The interval resource is read as minutes, and WorkManager raises periodic intervals
        // below 15 minutes to 15.
        PeriodicWorkRequest myWork = new PeriodicWorkRequest.Builder(CronGetScpWorker.class, intervalMinutes, TimeUnit.MINUTES)
                .setInputData(inputData)
                .addTag("CMN-CronWorker")
                .build();

        // REPLACE under one unique name means each call cancels the earlier schedule instead of
        // adding a second worker.
        WorkManager.getInstance(context.context).enqueueUniquePeriodicWork("CMN-WorkManager", ExistingPeriodicWorkPolicy.REPLACE, myWork);
        persistSession();
    }

    public interface SessionListener {
        void onSessionChanged();
        void onSessionError(String error);
    }

}
