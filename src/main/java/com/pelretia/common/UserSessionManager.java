/*
 * Session tied to a ZenrezoUser, whose persistSession chooses between registering the user and
 * logging in again. The interactors it owns write the user and loggedIn back into it and call its
 * listeners.
 */
package com.pelretia.common;

import android.content.SharedPreferences;

public final class UserSessionManager extends SessionManager {

    public UserLoginInteractor loginInteractor;
    public UserSetInteractor setInteractor;
    public UserIdCallback userIdCallback;
    public PasswordChangeListener passwordChangeListener;
    public PasswordChangeInteractor passwordChangeInteractor;
    public UserIdInteractor userIdInteractor;

    public ZenrezoUser user;
    public boolean loggedIn;

    public UserSessionManager(unnamed.ContextHolder context, UserStore userStore) {
        super(context, userStore);
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public String getUserKey() {
        // Requires a user; the field is null after clearSession or a failed login or registration.
        return user.getIdentifier();
    }

    @Override
    public void persistSession() {
        String email = user.getEmail();

        UserStore userStore = this.userStore;

        SharedPreferences preferences = userStore.preferences;
        String storedEmail = preferences.getString("USER_EMAIL", null);
        boolean createUser = (storedEmail == null || !storedEmail.equalsIgnoreCase(email));

        UserSetInteractor setInteractor = this.setInteractor;
        // A missing or different stored email means a new user: the email is committed and the
        // user is registered.
        if (createUser) {
            String email2 = user.getEmail();
            SharedPreferences preferences2 = userStore.preferences;
            preferences2.edit().putString("USER_EMAIL", email2).commit();

            setInteractor.user = user;
            setInteractor.session = this;
            setInteractor.executor.execute(setInteractor);
        } else {
            ZenrezoUser user = this.user;
            // The same email with an equal saved user logs in again; the same email with a
            // different saved user registers instead.
            if (userStore.loadUser() != null && userStore.loadUser().equals(user)) {
                UserLoginInteractor interactor = this.loginInteractor;
                interactor.user = this.user;
                // user and session are set on the interactor before queuing because run reads
                // them.
                interactor.session = this;
                interactor.executor.execute(interactor);
            } else {
                String email1 = user.getEmail();
                SharedPreferences preferences1 = userStore.preferences;
                preferences1.edit().putString("USER_EMAIL", email1).commit();

                setInteractor.user = this.user;
                setInteractor.session = this;
                setInteractor.executor.execute(setInteractor);
            }
        }
    }

    @Override
    public void clearSession() {
        super.clearSession();
        user = null;
        loggedIn = false;
    }

}
