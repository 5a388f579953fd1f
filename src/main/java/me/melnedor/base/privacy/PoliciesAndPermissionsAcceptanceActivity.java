/*
 * Screen where the user accepts the privacy policy and sets consent for commercial email and
 * location use, either during registration or from the profile. onCreate reads the email, profile
 * flag and mode from the intent and binds the check boxes. onStart builds a fresh presenter, asks
 * it to load the user, and switches between the registration controls and the profile save button.
 * The presenter calls back through the view methods: onUserLoaded fills the boxes and keeps the
 * user that save later edits. continueRegistration stores consent in shared preferences and then
 * may open login step 2.
 */
package me.melnedor.base.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.activities.LoginStep2Fragment;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.dialogs.DialogWrapper;

@AndroidEntryPoint
public class PoliciesAndPermissionsAcceptanceActivity extends Hilt_PoliciesAndPermissionsAcceptanceActivity implements PoliciesAndPermissionsAcceptanceView {

    /**
     * Tag under which the replacing fragment is placed in android.R.id.content and looked up again
     * after back navigation.
     */
    private static final String ACTIVE_FRAGMENT = "active_fragment";
    private static final int RESET_PASS_REQUEST_CODE = 12345;


    /**
     * Fragment last shown by loadLogin2StepFragment; after back navigation it is re-read by tag.
     */
    private Fragment fragment;
    private Button saveGDPR;
    private TextView cancelRegister;

    /**
     * equals is called on this in onCreate and on save, so the launching intent must carry the
     * mode extra.
     */
    private ActivityMode activityMode;

    @Override
    public void onClientError() {
    }

    @Override
    public void onServerError() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDniAlreadyTakenError() {

    }

    public enum ActivityMode {
        REGISTER, PROFILE
    }

    /**
     * Intent extra keys shared by getCallingIntent and onCreate; the mode travels as a
     * Serializable enum.
     */
    private static final String USER_EMAIL = "user_email";
    private static final String IS_PROFILE = "is_profile";
    private static final String ACTIVITY_MODE = "activity_mode";

    private CheckBox commercialCommunicationsCheckBox;
    private CheckBox locationForOffersCheckBox;
    private CheckBox locationForAnalysisCheckBox;
    private CheckBox policiesCheckBox;
    private Button continueRegistrationButton;
    private TextView viewPoliciesButton;
    private TextView title;
    /**
     * Set once the first validation error has taken focus, so later errors do not move focus
     * again; it is reset in onStart and on each continue click.
     */
    private boolean showingError;

    private String email;
    private boolean isProfile;
    private PoliciesAndPermissionsAcceptancePresenter presenter;

    /**
     * Holds the user passed to onUserLoaded; the save button writes the consent flags into this
     * same object before passing it back to the presenter.
     */
    private User user;

    @Inject
    CoreWrapper coreWrapper;

    /**
     * isProfile chooses which controls onStart shows, while activityMode decides whether the two
     * location boxes are visible and saved.
     */
    public static Intent getCallingIntent(Context context, String email, boolean isProfile, ActivityMode activityMode) {
        Intent callingIntent = new Intent(context, PoliciesAndPermissionsAcceptanceActivity.class);
        callingIntent.putExtra(USER_EMAIL, email);
        callingIntent.putExtra(IS_PROFILE, isProfile);
        callingIntent.putExtra(ACTIVITY_MODE, activityMode);
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policies_and_permissions);
        email = getIntent().getStringExtra(USER_EMAIL);
        isProfile = getIntent().getBooleanExtra(IS_PROFILE, false);
        // Returns null when the extra is absent, in which case the equals check below throws a
        // NullPointerException.
        activityMode = (ActivityMode) getIntent().getSerializableExtra(ACTIVITY_MODE);
        title = findViewById(R.id.title);
        policiesCheckBox = findViewById(R.id.policies_and_permissions_privacy_check);
        commercialCommunicationsCheckBox = findViewById(R.id.policies_and_permissions_commercial_communications_check);
        locationForOffersCheckBox = findViewById(R.id.policies_and_permissions_location_for_offers_check);
        locationForAnalysisCheckBox = findViewById(R.id.policies_and_permissions_location_for_analysis_check);

        // Each of the four boxes gets a checkbox drawable from its own getDrawable call, tinted
        // with the login placeholder colour through ImageUtils.
        policiesCheckBox.setButtonDrawable(ImageUtils.setDefaultColorFilter(this, getResources().getDrawable(R.drawable.checkbox), R.color.edittext_transparent_inside_placeholder_login_text));
        commercialCommunicationsCheckBox.setButtonDrawable(ImageUtils.setDefaultColorFilter(this, getResources().getDrawable(R.drawable.checkbox), R.color.edittext_transparent_inside_placeholder_login_text));
        locationForOffersCheckBox.setButtonDrawable(ImageUtils.setDefaultColorFilter(this, getResources().getDrawable(R.drawable.checkbox), R.color.edittext_transparent_inside_placeholder_login_text));
        locationForAnalysisCheckBox.setButtonDrawable(ImageUtils.setDefaultColorFilter(this, getResources().getDrawable(R.drawable.checkbox), R.color.edittext_transparent_inside_placeholder_login_text));
        // In registration mode the two location boxes are hidden; only profile mode shows them and
        // copies them back to the user on save.
        if (activityMode.equals(ActivityMode.REGISTER)) {
            locationForOffersCheckBox.setVisibility(View.GONE);
            locationForAnalysisCheckBox.setVisibility(View.GONE);
        }
        viewPoliciesButton = findViewById(R.id.policies_and_permissions_view_policies_button);
        continueRegistrationButton = findViewById(R.id.policies_and_permissions_continue_button);
        saveGDPR = findViewById(R.id.policies_and_permissions_save);
        cancelRegister = findViewById(R.id.cancel_register);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is rebuilt and the user reloaded on every start, so the boxes refresh
        // whenever the activity returns to the foreground.
        showingError = false;
        presenter = new PoliciesAndPermissionsAcceptancePresenter(this, coreWrapper);
        presenter.loadUserData();
        // Profile mode hides the policy check, the view-policies link and the continue button and
        // shows only save; registration mode does the reverse.
        if (isProfile) {
            title.setText(R.string.checks_gdpr_privacy);
            policiesCheckBox.setVisibility(View.GONE);
            viewPoliciesButton.setVisibility(View.GONE);
            continueRegistrationButton.setVisibility(View.GONE);
            saveGDPR.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.login_register_title);
            policiesCheckBox.setVisibility(View.VISIBLE);
            viewPoliciesButton.setVisibility(View.VISIBLE);
            continueRegistrationButton.setVisibility(View.VISIBLE);
            saveGDPR.setVisibility(View.GONE);
        }
        viewPoliciesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewPrivacyPoliciesButtonClick();
            }
        });

        continueRegistrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag lets the first error of this attempt take focus again before
                // the presenter receives both check states.
                showingError = false;
                presenter.onContinueRegistrationButtonClick(policiesCheckBox.isChecked(), commercialCommunicationsCheckBox.isChecked());
            }
        });

        // Cancel goes through onBackPressed, so in profile mode it also notifies the presenter
        // through noShowTally.
        cancelRegister.setOnClickListener((view) -> onBackPressed());

        saveGDPR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits the loaded user in place. The location flags are copied only in profile
                // mode, matching the boxes hidden in registration mode.
                user.acceptedEmailCommunications = commercialCommunicationsCheckBox.isChecked();
                if (activityMode.equals(ActivityMode.PROFILE)) {
                    user.acceptedLocationForOffers = locationForOffersCheckBox.isChecked();
                    user.acceptedLocationForAnalysis = locationForAnalysisCheckBox.isChecked();
                }
                presenter.saveUserData(user);
            }
        });
    }

    /**
     * Método que carga el fragment LoginStep2Fragment y lo añade al backstack
     *
     * @param email email del usuario
     */
    private void loadLogin2StepFragment(String email, boolean isFacebookRegistration) {
        // Both preferences are written before the fetch, so they are recorded even when the result
        // is null and no fragment is shown.
        SharedPreferencesWrapper.setReceivedGDPRChangesDisclaimer(this, true);
        SharedPreferencesWrapper.setAcceptedReceivingEmailCommunications(this, commercialCommunicationsCheckBox.isChecked());
        coreWrapper.fetchStringResult(result -> {
            // A null result leaves the screen unchanged; otherwise login step 2 replaces the
            // content and is pushed onto the back stack, so back returns here.
            if (result != null) {
                fragment = LoginStep2Fragment.newInstance(email, isFacebookRegistration, false);
                replaceFragment(fragment, true);
            }
            // The Kotlin callback must return Unit.
            return Unit.INSTANCE;
        });

    }

    /**
     * Método para cargar un fragment en el id de contenido
     *
     * @param toLoad       fragment a cargar
     * @param addToBackStack añadir al back stack o no
     */
    private void replaceFragment(Fragment toLoad, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so going back plays the
        // left-to-right pair.
        ft.setCustomAnimations(R.anim.hidden_menu_in_right_to_left,
                R.anim.hidden_menu_out_right_to_left,
                R.anim.hidden_menu_in_left_to_right,
                R.anim.hidden_menu_out_left_to_right);
        // Replaces the whole window content rather than a container in the layout, and tags it so
        // getCurrentFragment can find it.
        ft.replace(android.R.id.content, toLoad,
                ACTIVE_FRAGMENT);
        // The back-stack entry has no name; popping it restores this screen's content.
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(ACTIVE_FRAGMENT);
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(this);
    }

    @Override
    public void hideLoadingDialog() {
       DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void onUserLoaded(User user) {
        this.user = user;
        // The boxes mirror the loaded consent; the location boxes are set even when they are
        // hidden in registration mode.
        commercialCommunicationsCheckBox.setChecked(user.acceptedEmailCommunications);
        locationForOffersCheckBox.setChecked(this.user.acceptedLocationForOffers);
        locationForAnalysisCheckBox.setChecked(this.user.acceptedLocationForAnalysis);
    }

    @Override
    public void showAcceptPoliciesError() {
        // The policy box receives an empty error message, and on the first error of an attempt it
        // also receives focus.
        setErrorOnTextViewWithEmptyText(policiesCheckBox);
    }

    @Override
    public void continueRegistration(boolean isFacebookRegistration) {
        this.loadLogin2StepFragment(email, false);
    }

    @Override
    public void hideAcceptPoliciesError() {
        hideErrorOnTextView(policiesCheckBox);
    }

    @Override
    public void showPrivacyPolicies() {
        startActivity(PrivacyPoliciesActivity.getCallingIntent(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void backButtonWithDelay() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The presenter is notified only in profile mode. After super handles back, the fragment
        // is re-read by tag, so it tracks what back navigation left in place.
        if (isProfile) {
            presenter.noShowTally();
        }
        super.onBackPressed();
        fragment = getCurrentFragment();
    }

    /**
     * Añade al contexto del control un mensaje de error
     *
     * @param view el control a poner error.
     **/
    private void setErrorOnTextViewWithEmptyText(TextView view) {
        // An empty but non-null message marks the view as in error without any text, while the
        // showingError flag limits focus to the first error.
        view.setError("");
        if (!showingError) {
            view.requestFocus();
            showingError = true;
        }
    }

    /**
     * Elimina el error del control
     *
     * @param view el control a eliminar el error
     **/
    private void hideErrorOnTextView(TextView view) {
        // Passing null clears the error state set by setErrorOnTextViewWithEmptyText.
        view.setError(null);
    }
}
