/*
 * Refreshes a login at most every twelve hours. run checks LAST_LOGIN_DONE and connectivity, and a
 * recent login or no network ends in completeLogin. completeLogin restores the saved user, or the
 * interactor's own user when none is saved, and marks the session logged in. Otherwise run sends
 * the user's email and password hash, and a token in the reply is stored with a new login time,
 * while errors clear the session. Every path ends with a call to the session listener.
 */
package com.pelretia.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class UserLoginInteractor extends RequestRunnable {

    public UserStore userStore;
    public ZenrezoUser user;
    public RetrofitClient api;
    public UserSessionManager session;

    public UserLoginInteractor(RequestExecutor executor) {
        super(executor);
    }

    @Override
    public void run() {
        long lastLoginTimestamp = userStore.preferences.getLong("LAST_LOGIN_DONE", -1L);
        // 43200000 ms is twelve hours, so a login 13 hours ago gives 46800000 and a new request is
        // sent; -1 means no login has been recorded.
        if (lastLoginTimestamp == -1 || (System.currentTimeMillis() - lastLoginTimestamp >= 43200000)) {
            ConnectivityManager cm = (ConnectivityManager) api.mapHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as
            // offline.
            boolean connected = (networkInfo != null && networkInfo.isConnected());
            if (connected) {
                Call<JsonObject> call = RetrofitClient.userApi.login(user.getEmail(), user.getPasswordHash());
                try {
                    Response<JsonObject> response = call.execute();
                    if (response.isSuccessful()) {
                        handleResponse(response.body());
                    } else {
                        handleError(response.code(), response.message());
                    }
                } catch (IOException e) {
                    handleError(-1234, e.getMessage());
                }
            } else {
                // Offline, LAST_LOGIN_DONE is left unchanged, so the next run tries the network
                // again.
                completeLogin();
            }
        } else {
            completeLogin();
        }
    }

    public void completeLogin() {
        ZenrezoUser user = userStore.loadUser();
        if (user == null) {
            user = this.user;
        }
        session.user = user;
        session.loggedIn = true;
        session.userStore.saveUser(session.user);
        session.listener.onSessionChanged();
    }

    public void handleResponse(Object response) {
        JsonObject json = (JsonObject) response;
        String token = stringOf(json, "token");
        if (token == null) {
            // A body without the "token" string fails like any other request.
            handleError(-1234, "Invalid response");
            return;
        }
        user.setToken(token);
        long lastLoginDone = System.currentTimeMillis();
        userStore.preferences.edit().putLong("LAST_LOGIN_DONE", lastLoginDone).apply();
        session.user = user;
        session.loggedIn = true;
        session.userStore.saveUser(session.user);
        session.listener.onSessionChanged();
    }

    public void handleError(int code, String message) {
        Log.w("CMN-UserLogin", "Request Error: " + code + " - " + message);
        session.user = null;
        session.loggedIn = false;
        // Removing USER_EMAIL with commit makes the next persistSession treat the user as new and
        // register again.
        session.userStore.preferences.edit().remove("USER_EMAIL").commit();
        session.listener.onSessionError(message);
    }

}
