/*
 * Runs a password change on a RequestExecutor thread and reports to the session's
 * passwordChangeListener. email, password and session must be set before queuing, since run reads
 * them directly. A successful response with a token updates the session user's token and password
 * hash and marks the session logged in. An HTTP error, an I/O failure or a token-less body goes
 * through handleError instead.
 */
package com.pelretia.common;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class PasswordChangeInteractor extends RequestRunnable {

    public RetrofitClient api;
    public UserSessionManager session;
    public String email;
    public String password;

    public PasswordChangeInteractor(RequestExecutor executor) {
        super(executor);
    }

    @Override
    public void run() {
        Call<JsonObject> call = RetrofitClient.userApi.changePassword(email, password);
        try {
            // execute blocks this pool thread until the response arrives, which is why the request
            // is made inside run.
            Response<JsonObject> response = call.execute();
            if (response.isSuccessful()) {
                JsonObject json = response.body();
                // A successful body must carry a "token" string; without it the request fails.
                String token = stringOf(json, "token");
                if (token == null) {
                    handleError(-1234, "Invalid response");
                    return;
                }

                UserSessionManager session = this.session;
                String password = this.password;
                session.user.setToken(token);
                session.user.setPasswordHash(password);

                session.loggedIn = true;
                session.passwordChangeListener.onZenrezoUserPasswordChanged();
            } else {
                handleError(response.code(), response.message());
            }
        } catch (IOException e) {
            // -1234 marks failures that have no HTTP status.
            handleError(-1234, e.getMessage());
        }
    }

    public void handleError(int code, String message) {
        Log.w("CMN-UserPassword", "Request Error: " + code + " - " + message);
        UserSessionManager session = this.session;
        session.loggedIn = false;
        session.passwordChangeListener.onZenrezoUserPasswordChangeError(message);
    }

}
