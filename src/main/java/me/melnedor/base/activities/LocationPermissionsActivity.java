/*
 * Shows the location-permission step inside activity_user_data. The e-mail from the launch intent
 * goes to CommunicationLocationPermissionActivity.newInstance, and the result is placed in
 * user_data_container.
 */
package me.melnedor.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import dagger.hilt.android.AndroidEntryPoint;

import me.melnedor.base.R;

@AndroidEntryPoint
public class LocationPermissionsActivity extends Hilt_LocationPermissionsActivity {
    private static final String USER_EMAIL = "user_email";

    /**
     * Callers must pass the e-mail here; onCreate reads it back under USER_EMAIL.
     */
    public static Intent getCallingIntent(Context mContext, String email) {
        Intent intent = new Intent(mContext, LocationPermissionsActivity.class);
        intent.putExtra(USER_EMAIL, email);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment is already in the container before adding the new one.
        transaction.replace(R.id.user_data_container, CommunicationLocationPermissionActivity.newInstance(getIntent().getExtras().getString(USER_EMAIL)), null);
        transaction.commit();
    }
}
