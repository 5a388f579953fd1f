/*
 * Acts as the view half of LoginStep2Presenter. It reads its arguments, builds the presenter
 * around the injected coreWrapper and forwards button presses to it. The presenter answers through
 * the LoginStep2View callbacks, which either change errors, visibility, text and dialogs on the
 * RegisterBinding views or hand control to the hosting activity through Listener. The fragment
 * must be created by newInstance, because onCreateView reads its arguments with requireArguments,
 * which throws when there are none.
 */
package me.melnedor.base.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import me.melnedor.base.R;
import me.melnedor.base.databinding.RegisterBinding;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.LoginActivityCallback;
import me.melnedor.base.interfaces.LoginStep2View;
import me.melnedor.base.presenters.LoginStep2Presenter;

/**
 * The login's second step, for the email of the first: a registered user types the password (or
 * a new one, when the server asks to renew it); a new user chooses one, twice, and accepts the
 * privacy policies before completing the profile.
 */
@AndroidEntryPoint
public class LoginStep2Fragment extends Hilt_LoginStep2Fragment implements LoginStep2View {
    /**
     * Bundle keys, written by newInstance and read back in onCreateView.
     */
    private static final String USER_EMAIL = "user_email";
    private static final String USER_REGISTERED = "user_registered";
    private static final String RENEW_PASSWORD = "renew_password";

    @Inject
    CoreWrapper coreWrapper;

    /**
     * A new presenter is built every time onCreateView runs, so a recreated view never reuses the
     * old presenter.
     */
    private LoginStep2Presenter presenter;
    private RegisterBinding binding;
    private Listener listener;
    private String email;

    /**
     * The hosting activity must implement this. goToPasswordRecover adds password recovery to the
     * shared login callbacks.
     */
    public interface Listener extends LoginActivityCallback {
        void goToPasswordRecover(String email);
    }

    public static LoginStep2Fragment newInstance(String email, boolean isUserRegistered, boolean renewPassword) {
        Bundle args = new Bundle();
        args.putString(USER_EMAIL, email);
        args.putBoolean(USER_REGISTERED, isUserRegistered);
        args.putBoolean(RENEW_PASSWORD, renewPassword);
        LoginStep2Fragment fragment = new LoginStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs the Hilt injection, which fills coreWrapper before onCreateView
        // hands it to the presenter.
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement Listener.
        listener = (Listener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegisterBinding.inflate(inflater, container, false);
        // The click handlers read this field when clicked, so they use the email stored by the
        // latest onCreateView.
        email = requireArguments().getString(USER_EMAIL);
        presenter = new LoginStep2Presenter(this, coreWrapper);
        // Passes the two flags stored by newInstance. A missing key reads as false.
        presenter.init(requireArguments().getBoolean(USER_REGISTERED), requireArguments().getBoolean(RENEW_PASSWORD));
        // Sends both password fields and the privacy switch on every press, even after
        // hidePassword2 or hideAcceptPolicies has hidden them. The presenter decides which of
        // these values it checks.
        binding.registerButton.setOnClickListener(v -> presenter.loginRegisterButtonPressed(email,
                binding.loginPassword.getText().toString(), binding.loginPassword2.getText().toString(),
                binding.switchPrivacy.isChecked()));
        binding.loginResetPasswordButton.setOnClickListener(v -> presenter.resetPassButtonPressed(email));
        // Cancel acts like the system back press and leaves this step to the activity.
        binding.cancelRegister.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(requireActivity());
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void showPasswordTooShortError() {
        binding.loginPassword.setError(getString(R.string.password_change_too_short));
    }

    @Override
    public void hidePassword1Error() {
        binding.loginPassword.setError(null);
    }

    @Override
    public void showPasswordsDifferError() {
        binding.loginPassword2.setError(getString(R.string.password_change_not_same));
    }

    @Override
    public void hidePassword2Error() {
        binding.loginPassword2.setError(null);
    }

    @Override
    public void hidePassword2() {
        binding.loginPassword2.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordIncorrectError() {
        binding.loginPassword.setError(getString(R.string.login_password_incorrect));
    }

    @Override
    public void showLoginFailedDialog() {
        DialogWrapper.showAlertDialog(requireActivity(), R.string.error_dialog_title, R.string.login_failed);
    }

    @Override
    public void showCheckPoliciesNotAccepted() {
        DialogWrapper.showAlertDialog(requireActivity(), R.string.login_accept_policies);
    }

    @Override
    public void hideAcceptPolicies() {
        binding.containerPolicy.setVisibility(View.GONE);
    }

    @Override
    public void hideResetPasswordButton() {
        binding.loginResetPasswordButton.setVisibility(View.GONE);
    }

    @Override
    public void setDescriptionText(int resid) {
        binding.descriptionText.setText(resid);
    }

    @Override
    public void onCatalogLoaded() {
        listener.onCatalogLoaded();
    }

    // The buildings reach the profile's screen on their own; this step doesn't show them
    @Override
    public void setBuildings(List<Building> buildings) {
    }

    @Override
    public void onUserDataIsComplete() {
        // When the user data is complete, the presenter loads the application content instead of
        // this step leaving the screen.
        presenter.getApplicationContent();
    }

    @Override
    public void onUserDataIsNotComplete(boolean presentAlert) {
        // Passes the email with an empty password. goToCompleteUserData, by contrast, passes the
        // password the presenter supplies.
        listener.onUserDataIsNotComplete(email, "", presentAlert);
    }

    // A new user completes the profile, which registers the account with this password
    @Override
    public void goToCompleteUserData(String name, String password) {
        listener.onUserDataIsNotComplete(name, password, false);
    }

    @Override
    public void gotoResetPassword(String userName) {
        listener.goToPasswordRecover(userName);
    }
}
