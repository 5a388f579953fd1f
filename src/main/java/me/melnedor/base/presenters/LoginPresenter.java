/*
 * Drives the first login screen: an email status check, Facebook, Google and citizen-card sign-in,
 * the catalog download, and a hidden menu opened by tapping the welcome text. Each action shows
 * the loading dialog and calls coreWrapper with callbacks that come back through the static entry
 * points to the private handlers, which hide the dialog and choose the next screen. Google sign-in
 * goes on to the app configuration and then checkUser. Citizen-card sign-in goes on to the same
 * data-complete check through handleSignInSuccess. The loggingIn flag blocks repeated email
 * logins, and tapCount with lastTapTime counts taps for the hidden menu.
 */
package me.melnedor.base.presenters;

import android.content.res.Resources;
import android.util.Log;

import com.facebook.login.LoginManager;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.ConflictException;
import com.zenrezo.core.domain.exceptions.ForbiddenException;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.user.UserStatus;

import java.util.Objects;

import me.melnedor.base.EspressoIdlingResource;
import me.melnedor.base.R;
import me.melnedor.base.common.ContextWrapperUtils;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.StringUtilsKt;
import me.melnedor.base.fragments.loyalty.PresenterCampaignErrorRouter;
import me.melnedor.base.fragments.loyalty.PresenterCampaignRouter;
import me.melnedor.base.fragments.loyalty.PresenterCouponRouter;
import me.melnedor.base.fragments.loyalty.PresenterFailureRouter;
import me.melnedor.base.fragments.loyalty.PresenterProfileRouter;
import me.melnedor.base.fragments.loyalty.PresenterSaveRouter;
import me.melnedor.base.fragments.loyalty.PresenterUserRouter;
import me.melnedor.base.fragments.loyalty.PresenterVoucherListRouter;
import me.melnedor.base.fragments.loyalty.PresenterVoucherRouter;
import me.melnedor.base.interfaces.ExceptionView;
import me.melnedor.base.interfaces.LoginStep1View;
import me.melnedor.base.subscribers.ApplicationDefaultSingleObserver;

public class LoginPresenter {

    private LoginStep1View loginFirstStepView;
    /**
     * True while an email or Facebook login is running. loginButtonPressed and loginWithFacebook
     * set it; onLoginButtonError, onLoginStatusReceived and the Facebook subscriber's onError and
     * onSuccess clear it.
     */
    private boolean loggingIn;
    /**
     * Time in milliseconds of the last welcome-text tap. It starts at 0, so the first tap always
     * resets tapCount.
     */
    private long lastTapTime;
    private int tapCount = 0;
    /**
     * Given in seconds; checkIfOpenLogger multiplies it by 1000 to compare with milliseconds.
     */
    private static final int MAX_SECS_TO_RESET_TAP_COUNT = 2;
    /**
     * Number of taps in a row needed for the hidden menu. The counter is compared with this minus
     * one because the first tap of a run resets it to zero.
     */
    private static final int TAPS_TO_OPEN_LOG = 14;

    CoreWrapper coreWrapper;

    public LoginPresenter(LoginStep1View view, CoreWrapper coreWrapper) {
        this.coreWrapper = coreWrapper;
        this.loginFirstStepView = view;
    }

    // Entry points used by the callback classes.
    public static kotlin.Unit onAppConfigurationLoaded(LoginPresenter presenter, AppConfiguration configuration) {
        return presenter.checkUserAfterConfig(configuration);
    }

    public static kotlin.Unit onUserChecked(LoginPresenter presenter, Boolean complete) {
        return presenter.onCheckUserResult(complete);
    }

    public static kotlin.Unit onCitizenCardSignInSucceeded(LoginPresenter presenter, kotlin.Unit result) {
        return presenter.onCitizenCardSignedIn(result);
    }

    public static kotlin.Unit onLoginStatusError(LoginPresenter presenter, Throwable e) {
        return presenter.onLoginButtonError(e);
    }

    public static kotlin.Unit onGoogleLoginSucceeded(LoginPresenter presenter, kotlin.Unit result) {
        return presenter.onGoogleSignInSucceeded(result);
    }

    public static kotlin.Unit onCitizenCardSignInFailed(LoginPresenter presenter, Throwable e) {
        return presenter.onCitizenCardError(e);
    }

    public static kotlin.Unit onSignedInUserChecked(LoginPresenter presenter, Boolean complete) {
        return presenter.onSignInSuccessResult(complete);
    }

    public static kotlin.Unit onApplicationContentDownloaded(LoginPresenter presenter, kotlin.Unit result) {
        return presenter.onApplicationContentLoaded(result);
    }

    public static kotlin.Unit onUserStatusReceived(LoginPresenter presenter, UserStatus status) {
        return presenter.onLoginStatusReceived(status);
    }

    public static kotlin.Unit onApplicationContentFailed(LoginPresenter presenter, Throwable e) {
        return presenter.onApplicationContentError(e);
    }

    public static kotlin.Unit onGoogleLoginFailed(LoginPresenter presenter, Throwable e) {
        return presenter.onGoogleLoginError(e);
    }

    public static kotlin.Unit onUserCheckFailed(LoginPresenter presenter, Throwable e) {
        return presenter.onCheckUserError(e);
    }

    public static kotlin.Unit onSignedInUserCheckFailed(LoginPresenter presenter, Throwable e) {
        return presenter.onSignInSuccessError(e);
    }


    
    /**
     * The configuration value is not read; its arrival only triggers the data-complete check.
     */
    private kotlin.Unit checkUserAfterConfig(AppConfiguration it) {
                this.checkUser();
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * On a ForbiddenException, the stored session is cleared and the activity behind the view's
     * context logs out. Any other error only hides the dialog.
     */
    private kotlin.Unit onCheckUserError(Throwable it) {
                loginFirstStepView.hideLoadingDialog();
                if (it instanceof ForbiddenException) {
                    coreWrapper.clearSession();
                    ContextWrapperUtils.unwrap(loginFirstStepView.getContext()).logout();
                }
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit onApplicationContentError(Throwable it) {
                loginFirstStepView.hideLoadingDialog();
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit onCheckUserResult(Boolean it) {
                loginFirstStepView.hideLoadingDialog();
                if (it) {
                    loginFirstStepView.onUserDataIsComplete();
                } else {
                    loginFirstStepView.onUserDataIsNotComplete(true);
                }
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * Undoes the start made in loginButtonPressed. It clears loggingIn so the button works again,
     * and decrements the idling counter incremented there so it stays balanced for Espresso tests.
     */
    private kotlin.Unit onLoginButtonError(Throwable it) {
                loginFirstStepView.hideLoadingDialog();
                loggingIn = false;
                // Espresso Idling Resource Decrement
                EspressoIdlingResource.INSTANCE.decrement();
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit onSignInSuccessError(Throwable it) {
                loginFirstStepView.hideLoadingDialog();
                handleForbiddenException(it);
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * Also ends an email check, so it clears loggingIn and balances the idling counter before
     * routing. A status other than the three listed cases only hides the dialog.
     */
    private kotlin.Unit onLoginStatusReceived(UserStatus status) {
                loginFirstStepView.hideLoadingDialog();
                loggingIn = false;
                // Espresso Idling Resource Decrement
                EspressoIdlingResource.INSTANCE.decrement();

                switch (status) {
                    case REGISTERED: {
                        loginFirstStepView.onUserIsRegistered();
                        break;
                    }
                    case UNREGISTERED: {
                        loginFirstStepView.onUserNotRegistered();
                        break;
                    }
                    case MUST_RENEW_PASSWORD:
                        loginFirstStepView.onUserRenewPassword();
                        break;
                }
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * The download-catalog preference is set to false only here, on success; the error handler
     * leaves it unchanged.
     */
    private kotlin.Unit onApplicationContentLoaded(kotlin.Unit it) {
                SharedPreferencesWrapper.setDownloadCatalog(loginFirstStepView.getContext(), false);
                loginFirstStepView.onCatalogLoaded();
                loginFirstStepView.hideLoadingDialog();
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit onSignInSuccessResult(Boolean it) {
                loginFirstStepView.hideLoadingDialog();
                if (it) {
                    loginFirstStepView.onUserDataIsComplete();
                } else {
                    loginFirstStepView.onUserDataIsNotComplete(true);
                }
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit onCitizenCardError(Throwable it) {
                this.handleSignInError(it);
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit onCitizenCardSignedIn(kotlin.Unit it) {
                this.handleSignInSuccess();
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * The error message must be non-null, or requireNonNull throws. A message containing 403 shows
     * the Google-specific dialog; any other message shows the generic server error.
     */
    private kotlin.Unit onGoogleLoginError(Throwable it) {
                loginFirstStepView.hideLoadingDialog();
                String message = it.getMessage();
                Objects.requireNonNull(message);
                if (message.contains("403")) {
                    loginFirstStepView.showGoogleLoginFailedDialog();
                } else {
                    loginFirstStepView.onServerError();
                }
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * Loads the app configuration; only the success path reaches checkUser, and an error hides
     * the loading dialog.
     */
    private kotlin.Unit onGoogleSignInSucceeded(kotlin.Unit it) {
                coreWrapper.getAppConfiguration(new PresenterCampaignRouter(1, this), error -> onApplicationContentError(error));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Receives the outcome of the Facebook flow in loginWithFacebook. Success carries whether the
     * user's data is complete, and errors from either the token login or the data check land in
     * onError.
     */
    public class FacebookRegisterSubscriber extends ApplicationDefaultSingleObserver<Boolean> {
        public FacebookRegisterSubscriber(ExceptionView exceptionView) {
            super(exceptionView);
        }

        @Override
        public void onError(Throwable e) {
            // Every failure hides the dialog and re-enables login. The session is cleared for any
            // status code except 403, so a 500 clears it while a 403 keeps it.
            super.onError(e);
            loginFirstStepView.hideLoadingDialog();
            loggingIn = false;
            int statusCode = this.getCode();
            Log.e("Login", "Failed with status code " + statusCode);
            if (statusCode != 403) {
                coreWrapper.clearSession();
            }

        }

        @Override
        public void onForbiddenException() {
            loginFirstStepView.showFacebookLoginFailedDialog();
            LoginManager.getInstance().logOut();
        }

        @Override
        public void onSuccess(Boolean userDataIsComplete) {
            super.onSuccess(userDataIsComplete);
            if (userDataIsComplete) {
                loginFirstStepView.onUserDataIsComplete();
            } else {
                loginFirstStepView.hideLoadingDialog();
                loginFirstStepView.onUserDataIsNotComplete(false);
            }

            loggingIn = false;
        }
    }
    /**
     * Applies the same rule as the forbidden branch of onCheckUserError; onSignInSuccessError uses
     * it.
     */
    private void handleForbiddenException(Throwable throwable) {
        if (throwable instanceof ForbiddenException) {
            coreWrapper.clearSession();
            ContextWrapperUtils.unwrap(loginFirstStepView.getContext()).logout();
        }
    }

    /**
     * Counts quick taps. The first tap after a pause longer than 2 s increments and then resets
     * tapCount to 0, and each later tap within 2 s of the previous one adds one. The count
     * therefore reaches 13 on tap 14, which returns true and restarts the count at 0, so continued
     * fast tapping opens the menu again after 13 more taps. A 2.5 s pause anywhere restarts the
     * run.
     */
    private boolean checkIfOpenLogger() {
        long now = System.currentTimeMillis();
        tapCount++;
        if (now > lastTapTime + MAX_SECS_TO_RESET_TAP_COUNT * 1000) {
            tapCount = 0;
        }

        lastTapTime = now;
        if (tapCount == TAPS_TO_OPEN_LOG - 1) {
            tapCount = 0;
            return true;
        }
        return false;
    }


    /**
     * Called only after the app configuration loads in the Google flow.
     */
    private void checkUser() {
        coreWrapper.checkUserDataComplete(new PresenterVoucherRouter(1, this), new PresenterVoucherListRouter(1, this));
    }

    /**
     * Logs the error with its stack trace, then maps it: ForbiddenException shows the credentials
     * dialog, ConflictException shows the conflict dialog, and anything else shows the generic
     * server error.
     */
    private void handleSignInError(Throwable throwable) {
        loginFirstStepView.hideLoadingDialog();
        Log.e("ERROR CITIZEN CARD LOGIN:", throwable.getMessage(), throwable);
        if (throwable instanceof ForbiddenException) {
            loginFirstStepView.showLoginCitizenCardErrorCredentialsDialog();
        } else if (throwable instanceof ConflictException) {
            loginFirstStepView.showLoginCitizenCardConflictErrorDialog();
        } else {
            loginFirstStepView.onServerError();
        }
    }

    /**
     * Citizen-card sign-in reaches the same data-complete check as checkUser, but with its own
     * callback pair.
     */
    private void handleSignInSuccess() {
        coreWrapper.checkUserDataComplete(new PresenterCampaignErrorRouter(1, this), new PresenterFailureRouter(1, this));
    }

    /**
     * The handlers hide the dialog on both success and failure; only success changes the
     * download-catalog preference.
     */
    public void getApplicationContent() {
        loginFirstStepView.showLoadingDialog();
        this.coreWrapper.getApplicationContent(new LoginTicketsCallback(0, this), new PresenterUserRouter(1, this));
    }

    /**
     * Ignores presses while a login is running. A valid email sets loggingIn, hides any earlier
     * email error, shows the dialog and increments the idling counter before asking for the
     * account status. An invalid email only shows the email error and leaves loggingIn false.
     */
    public void loginButtonPressed(String email, int option) {
        if (!this.loggingIn) {
            if (this.isEmailAddressValid(email)) {
                    loggingIn = true;
                    loginFirstStepView.hideEmailError();
                    loginFirstStepView.showLoadingDialog();
                    // Espresso Idling Resource Increment
                    EspressoIdlingResource.INSTANCE.increment();
                    coreWrapper.checkUserStatus(
                            email,
                            new PresenterSaveRouter(1, this),
                            new LoginTicketsPresenterCallback(0, this));
                } else {
                    loginFirstStepView.showEmailNotValidError();
                }
            }

    }

    /**
     * Marks a login as running, so loginButtonPressed is ignored until FacebookRegisterSubscriber
     * clears loggingIn; the token opens the session, then the subscriber gets whether the user's
     * data is complete.
     */
    public void loginWithFacebook(String token) {
        loggingIn = true;
        loginFirstStepView.showLoadingDialog();
        FacebookRegisterSubscriber subscriber = new FacebookRegisterSubscriber(loginFirstStepView);
        coreWrapper.loginWithFacebook(token, result -> {
            coreWrapper.checkUserDataComplete(complete -> { subscriber.onSuccess(complete); return kotlin.Unit.INSTANCE; },
                    error -> { subscriber.onError(error); return kotlin.Unit.INSTANCE; });
            return kotlin.Unit.INSTANCE;
        }, error -> { subscriber.onError(error); return kotlin.Unit.INSTANCE; });
    }

    /**
     * Leaves loggingIn unchanged, so this path is not blocked by a running email login.
     */
    public void loginWithGoogle(String clientId, String tokenGoogle) {
        loginFirstStepView.showLoadingDialog();
        this.coreWrapper.loginWithGoogle(clientId, tokenGoogle, new LoginUserDataErrorCallback(0, this), new PresenterCouponRouter(1, this));
    }

    /**
     * Both fields must be non-empty; otherwise no request is made and the view is told which
     * fields are empty. For example, an empty username with password "x" flags only the username.
     */
    public void signInWithCitizenCard(String username, String password) {
        if (!username.isEmpty() && !password.isEmpty()) {
            loginFirstStepView.showLoadingDialog();
            this.coreWrapper.signInWithCitizenCard(username, password, new PresenterProfileRouter(1, this), new me.melnedor.base.fragments.loyalty.Stamps.ConfigCallbackDispatcher(1, this));
        } else {
            loginFirstStepView.showCitizenCardEmptyFieldsError(username.isEmpty(), password.isEmpty());
        }
    }

    private boolean isEmailAddressValid(String emailAddress) {
        return StringUtilsKt.isEmailValid(emailAddress);
    }

    /**
     * Hides the Facebook button when the boolean resource is false; when it is true, the button
     * stays as the layout shows it.
     */
    public void toggleFields() {
        Resources loginResources = loginFirstStepView.getContext().getResources();
        boolean facebookEnabled = loginResources.getBoolean(R.bool.login_facebook_login_button_enabled);
        if (!facebookEnabled) {
            loginFirstStepView.hideFacebookLoginButton();
        }

    }


    /**
     * Opens the hidden menu when checkIfOpenLogger reports the fourteenth quick tap.
     */
    public void welcomeTextPressed() {
        if (checkIfOpenLogger()) {
            loginFirstStepView.showHiddenMenu();
        }
    }
}
