/*
 * Hosts a UserDataFragment in user_data_container, built from the email, password and gdpr flag of
 * the starting intent. getCallingIntent puts those three values into that intent under the keys
 * the activity reads back.
 */
package me.melnedor.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;
import me.melnedor.base.R;
import me.melnedor.base.fragments.UserDataFragment;

/**
 * Holds the user data form: a new user's profile, which registers the account with the email and
 * password of the login, or the profile that the server found incomplete.
 */
@AndroidEntryPoint
public class UserDataActivity extends Hilt_UserDataActivity {
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PASSWORD = "user_password";
    private static final String GDPR = "gdpr";

    public static Intent getCallingIntent(Context context, String userEmail, String userPassword, boolean gdpr) {
        return new Intent(context, UserDataActivity.class)
                .putExtra(USER_EMAIL, userEmail)
                .putExtra(USER_PASSWORD, userPassword)
                .putExtra(GDPR, gdpr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        // Only on the first creation. After a recreation the fragment manager restores the
        // fragment itself, and replacing it would drop the restored one's state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing password becomes "" for the fragment, a missing email is passed on as
            // null, and gdpr defaults to false.
            String password = intent.getStringExtra(USER_PASSWORD);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.user_data_container, UserDataFragment.newInstance(intent.getStringExtra(USER_EMAIL),
                            password == null ? "" : password, intent.getBooleanExtra(GDPR, false), false, false))
                    .commit();
        }
    }
}
