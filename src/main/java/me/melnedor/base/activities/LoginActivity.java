/*
 * Runs login as a series of fragments in the content view: LoginFragment first, then
 * LoginStep2Fragment, with the two fragments' listener callbacks picking the next screen or
 * activity. Google sign-in, when enabled, launches the client's intent and hands the account to
 * the callback the fragment supplied. Password recovery runs for a result, and success restarts
 * login in a fresh task. A VIEW intent carrying the saved access token logs out through
 * CoreWrapper.
 */
package me.melnedor.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.AuthLocalDataSource;

import dagger.hilt.android.AndroidEntryPoint;


import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements LoginFragment.Listener, LoginStep2Fragment.Listener {

    /**
     * Tag given to every fragment replaceFragment shows, so getCurrentFragment can find the
     * visible one.
     */
    private static final String ACTIVE_FRAGMENT = "active_fragment";
    /**
     * Distinct request codes let onActivityResult tell a recovery result from a Google sign-in
     * result.
     */
    private static final int RESET_PASS_REQUEST_CODE = 12345;
    private static final int RC_SIGN_IN = 123456;
    private Fragment fragment;
    /**
     * Static handle on the running instance, set in onCreate and cleared in onDestroy.
     */
    public static Activity loginActivity;
    private GoogleSignInOptions mGoogleSignInOptions;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Supplied by LoginFragment when its Google button is pressed, and kept until the sign-in
     * result arrives.
     */
    private LoginFragment.GoogleSignInAccountCallback accountCallback;

    @Inject
    AuthLocalDataSource authLocalDataSource;
    @Inject
    CoreWrapper coreWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginActivity = this;
        // Options and client are built only when this flag is true; googleSignIn and googleSignOut
        // use mGoogleSignInClient, so they depend on it.
        if(getApplicationContext().getResources().getBoolean(R.bool.login_google_login_button_enabled)) {
            googleSignInConfig();
        }
        loadView();
        loadLoginFragment();
        // Runs the launch intent through the same deep-link handling as later intents, once the
        // login fragment is in place.
        onNewIntent(getIntent());
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(ACTIVE_FRAGMENT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super may pop the back stack, so the field is refreshed from the tagged fragment instead
        // of pointing at the screen just left.
        fragment = getCurrentFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older instance does not wipe a
        // newer one's reference.
        if (loginActivity == this) {
            loginActivity = null;
        }
    }

    private void loadView() {
        setContentView(R.layout.activity_login);
    }

    private void launchPasswordRecoverActivity(String email) {
        startActivityForResult(PasswordRecoverActivity.getCallingIntent(this, email), RESET_PASS_REQUEST_CODE);
    }

    private void launchMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
    }

    // Default sign-in options with an ID token for the web client and the e-mail scope
    private void googleSignInConfig()
    {
        // The server client id comes from resources.
        String webClientId = getString(R.string.web_client_id);
        mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, mGoogleSignInOptions);
    }

    // Builds the sign-in intent matching the client's implementation mode
    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void googleSignOut() {
        mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: recovery returns RESULT_OK, so a new LoginActivity starts with NEW_TASK and
        // CLEAR_TASK, which empties the task and begins login again; any other result code leaves
        // the current screen as it is.
        if (requestCode == RESET_PASS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Intent restartIntent = new Intent(getApplicationContext(), LoginActivity.class);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getApplicationContext().startActivity(restartIntent);
            }
        } else if(requestCode == RC_SIGN_IN)
        {
            // Runs for every result code, including cancellation; a failure surfaces as an
            // ApiException inside processGoogleLogin.
            processGoogleLogin(data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: with data scheme equal to URL_SCHEME and query token=abc, logout happens only
        // if the saved access token is also abc; a missing or different saved token does nothing.
        if (Intent.ACTION_VIEW.equals(intent.getAction()))
        {
            Uri data = intent.getData();
            if (data.getScheme().equals(getString(R.string.URL_SCHEME)))
            {
                String deepLinkToken = data.getQueryParameter("token");
                String savedToken = authLocalDataSource.getAccessToken();

                if (savedToken != null && savedToken.equals(deepLinkToken)) {
                    if(savedToken.equals(deepLinkToken)) {
                        DialogWrapper.showLoadingDialog(this);
                        // The loading dialog stays up until this callback runs, and the callback
                        // also deletes the Firebase messaging token.
                        coreWrapper.logout(x -> {
                            FirebaseMessaging.getInstance().deleteToken();
                            DialogWrapper.dismissLoadingDialog();
                            return Unit.INSTANCE;
                        });
                    } else {
                        launchMainActivity();
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void loadLoginFragment() {
        fragment = LoginFragment.newInstance();
        // The first screen is kept off the back stack, so Back from it leaves the activity instead
        // of showing an empty container.
        replaceFragment(fragment, false);
    }

    private void loadLogin2StepFragment(String email, boolean hasPassword, boolean renewPassword) {

        fragment = LoginStep2Fragment.newInstance(email, hasPassword, renewPassword);
        // Put on the back stack so Back returns to LoginFragment.
        replaceFragment(fragment, true);
    }

    private void loadPoliciesAndPermissionsAcceptanceActivity(String email) {
        fragment = LoginStep2Fragment.newInstance(email, false, false);
        replaceFragment(fragment, true);
    }

    private void replaceFragment(Fragment fragment, boolean backstack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Animations are set only when a fragment is already present, so the first screen appears
        // without sliding in.
        if(fm.getFragments().size() > 0)
        {
            ft.setCustomAnimations(R.anim.hidden_menu_in_right_to_left,
                    R.anim.hidden_menu_out_right_to_left,
                    R.anim.hidden_menu_in_left_to_right,
                    R.anim.hidden_menu_out_left_to_right);
        }

        // Reusing one tag means getCurrentFragment finds the fragment shown most recently.
        ft.replace(android.R.id.content, fragment, ACTIVE_FRAGMENT);
        if (backstack)
            ft.addToBackStack(null);
        ft.commit();
    }

    private void processGoogleLogin(Intent intent)
    {
        // A missing intent, or a missing account extra, produces a failed task.
        Task<GoogleSignInAccount> taskAsync = GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            // getResult rethrows a failed task's ApiException, which the catch below logs; on
            // success the account is passed on.
            GoogleSignInAccount googleSignInAccount = taskAsync.getResult(ApiException.class);
            // Null if sign-in was never started from LoginFragment, in which case the account is
            // dropped.
            if(accountCallback != null)
            {
                accountCallback.onAccountReceived(googleSignInAccount);
            }
        } catch (ApiException e) {
            Log.w("ERROR GOOGLE LOGIN:", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    public void onGoogleSignInButtonPressed(LoginFragment.GoogleSignInAccountCallback callback) {
        // Stored before launching, so processGoogleLogin can reach it when the result comes back.
        accountCallback = callback;
        googleSignIn();
    }

    @Override
    public void onGoogleSignInFailed() {
        googleSignOut();
    }

    @Override
    public void onUserNotRegistered(String email) {
        loadPoliciesAndPermissionsAcceptanceActivity(email);
    }

    @Override
    public void onUserIsRegistered(String email) {
        loadLogin2StepFragment(email, true, false);
    }

    @Override
    public void onUserRenewPassword(String email) {loadLogin2StepFragment(email, true, true); }

    @Override
    public void goToPasswordRecover(String email) {
        launchPasswordRecoverActivity(email);
    }

    @Override
    public void onCatalogLoaded() {
        // Closes login and opens MainActivity once the fragment reports that its catalog has
        // loaded.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onUserDataIsNotComplete(String email, String password, boolean acceptsMobileNotifications) {
        // Passes the e-mail, password and notification choice on to UserDataActivity, then closes
        // login.
        startActivity(UserDataActivity.getCallingIntent(this, email, password, acceptsMobileNotifications));
        finish();
    }
}
