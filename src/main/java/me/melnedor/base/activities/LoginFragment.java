/*
 * Shows the first login step and turns the user's actions into calls on a LoginPresenter, then
 * turns the presenter's callbacks into dialogs, field errors or calls on the host activity through
 * the Listener interface. The host must implement Listener, which is checked on attach. The
 * presenter is built in onCreate from the injected CoreWrapper, and the views are wired in
 * onCreateView, whose last step lets the presenter toggle fields. Four sign-in paths share this
 * screen: email, a citizen-card overlay, Google through the host, and Facebook through a static
 * shared FacebookPresenter. The facebookLogin flag records which path was taken when user data
 * turns out incomplete.
 */
package me.melnedor.base.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.utils.facebook.FacebookLoginCallback;
import com.zenrezo.core.data.utils.facebook.FacebookPresenter;
import com.zenrezo.core.data.utils.facebook.FacebookView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.WorkAroundUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.hidden_menu.HiddenMenu;
import me.melnedor.base.interfaces.LoginActivityCallback;
import me.melnedor.base.interfaces.LoginStep1View;
import me.melnedor.base.presenters.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class LoginFragment extends Hilt_LoginFragment implements View.OnClickListener, LoginStep1View, FacebookView {
    /**
     * Host activity, set in onAttach; every callback that leaves this fragment goes through it.
     */
    private Listener listener;
    private LoginPresenter presenter;
    private EditText email;
    private LoginButton faceBookLoginButton;
    /**
     * Set only when the Facebook button is clicked and reset on each view creation;
     * onUserDataIsNotComplete reads it to choose where the email comes from.
     */
    private boolean facebookLogin;
    private CardView singInCitizenCardButton;
    /**
     * Overlay holding the citizen-card name and password fields; the card button shows it, and its
     * close button or Back hides it.
     */
    private FrameLayout singInCitizenCardDialog;
    private Button citizenCardConnectButton;
    private SignInButton googleSignInButton;
    private TextView signInCitizenCardDialogCloseButton;
    private EditText citizenName;
    private EditText citizenPassword;

    /**
     * Used in onCreate, so injection must have set it before then.
     */
    @Inject CoreWrapper coreWrapper;

    /**
     * Cached copy of the shared static presenter, so clearing the static field in onCreateView
     * does not drop the one this fragment uses.
     */
    private FacebookPresenter facebookPresenter;
    private FirebaseAnalytics mFirebaseAnalytics;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails when the activity does not implement Listener; the rethrow keeps the
            // exception type but names the activity in the message.
            listener = (Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before onCreateView, because onCreateView ends with
        // presenter.toggleFields().
        presenter = new LoginPresenter(this, coreWrapper);
        // Asks the core wrapper whether the session expired; the answer arrives through
        // showSessionExpiredDialog.
        checkIfSessionExpired();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login, container, false);

        final TextView welcomeText = view.findViewById(R.id.welcome_text);
        welcomeText.setOnClickListener(this);

        ScrollView scroller = view.findViewById(R.id.scroller);
        // Posted so it runs after layout, when the scroll range is known; by then the rest of
        // onCreateView has run and email is assigned.
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.fullScroll(ScrollView.FOCUS_DOWN);
                email.requestFocus();
            }
        });

        email = view.findViewById(R.id.login_username);
        WorkAroundUtils.setPadding(email, R.dimen.edittext_padding);

        final Button button = view.findViewById(R.id.login_button);
        button.setOnClickListener(this);

        singInCitizenCardButton = view.findViewById(R.id.sing_in_citizen_card_button);
        // The card entry is shown only when the sign_in_citizen_card_enabled resource is true;
        // otherwise it takes no space.
        singInCitizenCardButton.setVisibility(getResources().getBoolean(R.bool.sign_in_citizen_card_enabled) ? View.VISIBLE : View.GONE);
        singInCitizenCardDialog = view.findViewById(R.id.sign_in_citizen_card_dialog);

        singInCitizenCardButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        singInCitizenCardDialog.setVisibility(View.VISIBLE);
                    }
                });

        signInCitizenCardDialogCloseButton = view.findViewById(R.id.laterButton);
        signInCitizenCardDialogCloseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        singInCitizenCardDialog.setVisibility(View.GONE);
                        // Closing the overlay also clears any empty-field errors on both card
                        // fields.
                        showCitizenCardEmptyFieldsError(false, false);
                    }
                });

        citizenName = view.findViewById(R.id.citizen_name);
        citizenPassword = view.findViewById(R.id.citizen_password);

        citizenCardConnectButton = view.findViewById(R.id.connectButton);
        citizenCardConnectButton.setOnClickListener(this);

        googleSignInButton = view.findViewById(R.id.google_login_button);
        googleSignInButton.setSize(SignInButton.SIZE_WIDE);
        googleSignInButton.setColorScheme(SignInButton.COLOR_AUTO);
        googleSignInButton.setVisibility(getContext().getResources().getBoolean(R.bool.login_google_login_button_enabled) ? View.VISIBLE : View.GONE);
        googleSignInButton.setOnClickListener(this);

        // Reset here so a recreated view counts as a non-Facebook login until the Facebook button
        // is clicked.
        facebookLogin = false;
        faceBookLoginButton = view.findViewById(R.id.facebook_login_button);
        faceBookLoginButton.setPermissions(FacebookPresenter.permissions);
        faceBookLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableFacebookLogin();
            }
        });
        // Must run before the shared static presenter is cleared below; the field keeps the
        // presenter obtained here, so this fragment still has it afterwards.
        facebookPresenter = getFacebookPresenter();
        // Drop the shared presenter and any Facebook session left from before
        FacebookPresenter.instance = null;
        LoginManager.getInstance().logOut();

        presenter.toggleFields();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Leave back handling alone if another enabled callback is already registered
        if (requireActivity().getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            return;
        }

        // Bound to the view lifecycle owner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (singInCitizenCardDialog != null && singInCitizenCardDialog.getVisibility() == View.VISIBLE) {
                    singInCitizenCardDialog.setVisibility(View.GONE);
                } else {
                    // Disabled first so the activity's onBackPressed goes to the next handler
                    // instead of back into this callback; it then stays disabled for the rest of
                    // this view's life.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        String resultString;

        switch (view.getId()) {
            case R.id.login_button:
                // Trimmed, so an address typed with stray spaces is passed as the bare text; the
                // center id comes from an integer resource.
                resultString = email.getText().toString().trim();
                presenter.loginButtonPressed(resultString, getContext().getResources().getInteger(R.integer.center_id));
                break;
            case R.id.welcome_text:
                presenter.welcomeTextPressed();
                break;
            case R.id.connectButton:
                String username = citizenName.getText().toString().trim();
                String password = citizenPassword.getText().toString().trim();

                // Both card fields are trimmed before they reach the presenter.
                presenter.signInWithCitizenCard(username, password);
                break;
            case R.id.google_login_button:
                // The host performs the Google sign-in and hands the account back through
                // signInWithGoogleAccount.
                listener.onGoogleSignInButtonPressed(this::signInWithGoogleAccount);
                break;
            default:
                break;
        }
    }

    private void checkIfSessionExpired() {
        coreWrapper.checkSessionExpired(this::showSessionExpiredDialog);
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function; a false answer does nothing, and a
     * true one shows a notice whose button logs out.
     */
    private Unit showSessionExpiredDialog(Boolean isSessionExpired) {
        if (isSessionExpired) {
            DialogWrapper.showAlertDialog(getActivity(), R.string.token_error_notice_title, R.string.token_error_notice, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    coreWrapper.logout();
                }
            });
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCatalogLoaded() {
        listener.onCatalogLoaded();
    }

    @Override
    public void onUserDataIsNotComplete(boolean aPresentAlert) {
        // After a Facebook login the email field may be empty, so the email is fetched from the
        // core wrapper instead and the alert flag is passed as false.
        if(facebookLogin) {
            coreWrapper.getUserEmail(userEmail -> notifyUserDataIsNotComplete(userEmail.email));
        }
        else {

            // The second argument is an empty string on both paths.
            listener.onUserDataIsNotComplete(email.getText().toString().trim(), "", aPresentAlert);
        }
    }

    private Unit notifyUserDataIsNotComplete(String userEmail) {
        listener.onUserDataIsNotComplete(userEmail, "", false);
        return Unit.INSTANCE;
    }

    @Override
    public void onUserDataIsComplete() {
        // Complete user data moves straight on to fetching application content through the
        // presenter.
        presenter.getApplicationContent();
    }

    @Override
    public void onClientError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.client_error);
    }

    @Override
    public void onServerError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.unexpected_error);
    }

    @Override
    public void showCitizenCardEmptyFieldsError(boolean showErrorUsername, boolean showErrorPassword) {
        // A null error clears the field's error, so passing false for both removes any earlier
        // marks.
        citizenName.setError(showErrorUsername ? getString(R.string.no_error_text_required) : null);
        citizenPassword.setError(showErrorPassword ? getString(R.string.no_error_text_required) : null);
    }

    @Override
    public void showEmailNotValidError() {
        setErrorUser(getString(R.string.login_expecting_valid_email));
    }

    @Override
    public void onUserIsRegistered() {
        listener.onUserIsRegistered(email.getText().toString().trim());
    }

    @Override
    public void onUserNotRegistered() {
        listener.onUserNotRegistered(email.getText().toString().trim());
    }

    @Override public void onUserRenewPassword() {
        listener.onUserRenewPassword(email.getText().toString().trim());
    }

    @Override
    public void showLoadingDialog() {
        // Skipped when the fragment is not added, since getActivity may then be null.
        if(this.isAdded()) {
            DialogWrapper.showLoadingDialog(getActivity());
        }
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void showErrorFromHttpDialog(int i) {
        DialogWrapper.showAlertDialogFromHttpStatus(getActivity(), i);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus eventBusInstance = EventBus.getDefault();
        boolean containsKey;
        // Unregisters only when this fragment is registered, so a stop without a prior
        // registration does nothing.
        containsKey = eventBusInstance.isRegistered(this);
        if (containsKey) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showHiddenMenu() {
        HiddenMenu.showHiddenMenu(getActivity());
    }

    /**
     * Also moves focus to the email field, even when the error is cleared with null.
     */
    private void setErrorUser(String error) {
        email.setError(error);
        email.requestFocus();
    }
    
    private void showAskForFacebookEmailPermissionDialog() {
        // The first listener drops the shared presenter and the Facebook session. The second asks
        // Facebook again for only the email permission, and only while a current access token
        // exists, then closes the dialog.
        DialogWrapper.showQuestionDialog(getActivity(), R.string.login_email_mandatory_dialog_message,
                R.string.login_email_mandatory_dialog_negative_button,
                R.string.login_email_mandatory_dialog_positive_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        FacebookPresenter.instance = null;
                        LoginManager.getInstance().logOut();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        FacebookPresenter currentPresenter = facebookPresenter;
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logInWithReadPermissions(
                                    ((FacebookView) currentPresenter.view).getActivity(),
                                    Arrays.asList(new String[]{"email"}));
                        }
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public void showFacebookLoginFailedDialog() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.login_facebook_failed);
    }

    @Override
    public void showGoogleLoginFailedDialog() {
        // The host is told first, then the error dialog is shown.
        listener.onGoogleSignInFailed();
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.login_google_failed);
    }

    @Override
    public void hideFacebookLoginButton() {
        faceBookLoginButton.setVisibility(View.GONE);
    }

    @Override
    public void hideEmailError() {
        setErrorUser(null);
    }

    @Override public void onFacebookSessionOpened(String token) {
        presenter.loginWithFacebook(token);
    }

    /**
     * Nothing needs to happen here when the Facebook session closes.
     */
    public void onFacebookSessionClosed() { }

    @Override
    public void onFacebookEmailPermissionMissing() {
        showAskForFacebookEmailPermissionDialog();
    }

    @Override
    public void showLoginCitizenCardErrorCredentialsDialog() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.citizen_error_message);
    }

    @Override public void showLoginCitizenCardConflictErrorDialog() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.citizen_error_duplicate_dni_message);
    }

    @Override
    public void onDniAlreadyTakenError() {

    }

    /**
     * Callbacks the host activity must provide; onAttach enforces this with a cast.
     */
    public interface Listener extends LoginActivityCallback  {
        void onUserIsRegistered(String email);
        void onUserNotRegistered(String email);
        void onUserRenewPassword(String email);

        void onGoogleSignInButtonPressed(LoginFragment.GoogleSignInAccountCallback callback);

        void onGoogleSignInFailed();
    }

    @Override
    public Context getContext() {
        // Returns the host activity and throws IllegalStateException when the fragment is not
        // attached, so every getContext() call here needs an attached fragment.
        return requireActivity();
    }

    public interface GoogleSignInAccountCallback {
        public void onAccountReceived(GoogleSignInAccount account);
    }

    private void enableFacebookLogin() {
        facebookLogin = true;
    }

    private FacebookPresenter getFacebookPresenter() {
        // Fills the field lazily. An existing shared presenter is reused as is. Otherwise a new
        // one is bound to this fragment, given the public_profile and email permissions, and
        // registered on the Facebook button with a fresh CallbackManager kept in a static field,
        // then stored as the shared instance.
        if (facebookPresenter == null) {
            LoginButton loginButton = this.faceBookLoginButton;
            if (FacebookPresenter.instance == null) {
                FacebookPresenter newPresenter = new FacebookPresenter();
                newPresenter.view = this;
                FacebookPresenter.permissions = Arrays.asList(new String[]{"public_profile", "email"});
                loginButton.registerCallback(FacebookPresenter.callbackManager = CallbackManager.Factory.create(),
                        new FacebookLoginCallback(newPresenter));
                FacebookPresenter.instance = newPresenter;
            }
            facebookPresenter = FacebookPresenter.instance;
        }
        return facebookPresenter;
    }

    private void signInWithGoogleAccount(GoogleSignInAccount googleSignInAccount) {
        // Forwards the account's email and ID token to the presenter.
        presenter.loginWithGoogle(googleSignInAccount.getEmail(), googleSignInAccount.getIdToken());
    }
}
