/*
 * Looks up the server's user_id for identifier on an executor thread. On success it stores the id
 * on the session's user, if there is one, saves that user and passes the id to userIdCallback.
 * Failures and id-less bodies are logged and reported to the same callback. Neither path changes
 * the session's logged-in state.
 */
package com.pelretia.common;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class UserIdInteractor extends RequestRunnable {

    public RetrofitClient api;
    public UserSessionManager session;
    public String identifier;

    public UserIdInteractor(RequestExecutor executor) {
        super(executor);
    }

    @Override
    public void run() {
        Call<JsonObject> call = RetrofitClient.userApi.getUser(identifier);
        try {
            Response<JsonObject> response = call.execute();
            if (response.isSuccessful()) {
                JsonObject json = response.body();
                String userId = stringOf(json, "user_id");
                if (userId == null) {
                    // A body without the "user_id" string fails like any other request.
                    handleError(-1234, "Invalid response");
                    return;
                }

                UserSessionManager session = this.session;
                ZenrezoUser user = session.user;
                // With no user on the session the id still goes to the callback, but nothing is
                // saved.
                if (user != null) {
                    user.setUserId(userId);
                    session.userStore.saveUser(session.user);
                }
                if (session.userIdCallback != null) {
                    session.userIdCallback.onUserId(userId);
                }
            } else {
                handleError(response.code(), response.message());
            }
        } catch (IOException e) {
            // -1234 marks failures that have no HTTP status.
            handleError(-1234, e.getMessage());
        }
    }

    public void handleError(int code, String message) {
        Log.w("CMN-UserId", "Request Error: " + code + " - " + message);
        UserIdCallback callback = session.userIdCallback;
        if (callback != null) {
            callback.onUserIdError(message);
        }
    }

}
