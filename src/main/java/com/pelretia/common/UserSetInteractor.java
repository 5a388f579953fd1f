/*
 * Registers the session user with the server on an executor thread. It sends the profile fields
 * along with the platform tag "and", the Android release, SDK version, maker and model. A reply
 * with a token sets it on the user, puts the user on the session, marks it logged in, saves it and
 * notifies the listener. Errors and token-less replies empty the session, drop the stored email
 * and report through onSessionError.
 */
package com.pelretia.common;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class UserSetInteractor extends RequestRunnable {

    public RetrofitClient api;
    public UserSessionManager session;
    public ZenrezoUser user;

    public UserSetInteractor(RequestExecutor executor) {
        super(executor);
    }

    @Override
    public void run() {
        // user, session and the session's listener must be set before queuing; callers set the
        // first two just before execute.
        ZenrezoUser user = this.user;
        String androidVersion = android.os.Build.VERSION.RELEASE;
        String commonVersion = Zenrezo.getSdkVersion();
        String deviceMake = android.os.Build.MANUFACTURER;
        String deviceModel = android.os.Build.MODEL;

        Call<JsonObject> call = RetrofitClient.userApi.createUser(user.getEmail(), user.getPasswordHash(), user.getName(),
                user.getSurname(), user.getPhone(), user.getGender(), user.getBirthDate(), user.getCountry(), user.getLanguage(),
                "and", androidVersion, commonVersion, deviceMake, deviceModel);
        try {
            Response<JsonObject> response = call.execute();
            if (response.isSuccessful()) {
                JsonObject json = response.body();
                String token = stringOf(json, "token");
                if (token == null) {
                    // A body without the "token" string fails like any other request.
                    handleError(-1234, "Invalid response");
                    return;
                }

                UserSessionManager session = this.session;
                this.user.setToken(token);
                session.user = this.user;

                session.loggedIn = true;
                session.userStore.saveUser(session.user);
                session.listener.onSessionChanged();
            } else {
                handleError(response.code(), response.message());
            }
        } catch (IOException e) {
            handleError(-1234, e.getMessage());
        }
    }

    public void handleError(int code, String message) {
        Log.w("CMN-UserSet", "Request Error: " + code + " - " + message);
        session.user = null;
        session.loggedIn = false;
        // Removing USER_EMAIL makes the next persistSession try registration again.
        session.userStore.preferences.edit().remove("USER_EMAIL").commit();
        session.listener.onSessionError(message);
    }

}
