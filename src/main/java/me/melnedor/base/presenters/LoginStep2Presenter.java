package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.ForbiddenException;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.List;

import kotlin.Unit;
import me.melnedor.base.EspressoIdlingResource;
import me.melnedor.base.R;
import me.melnedor.base.common.ContextWrapperUtils;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.fragments.loyalty.Stamps.CampaignsLoadedCallback;
import me.melnedor.base.interfaces.LoginStep2View;

public class LoginStep2Presenter {
	CoreWrapper coreWrapper;
	private LoginStep2View view;

	private boolean loggingIn;

	// The user data check's answer, kept while the app configuration loads
	private boolean userDataComplete;

	private boolean isUserRegistered;

	private boolean renewPassword;

	/**
	 * Constructor
	 *
	 * @param view {@link LoginStep2View}
	 */
	public LoginStep2Presenter(LoginStep2View view, CoreWrapper coreWrapper) {
		this.view = view;
		this.coreWrapper = coreWrapper;
	}

	/**
	 * Returns true only if the first argument has at least 4 characters and, for a user who is not
	 * registered or who renews the password, equals password2. For a registered user who only signs
	 * in the second value is never compared, so password2 errors are neither shown nor hidden.
	 */
	private boolean checkValidPassword(String password, String password2) {
		boolean isValid = true;
		if (password.length() < 4) {
			view.showPasswordTooShortError();
			isValid = false;
		} else {
			view.hidePassword1Error();
			if (!isUserRegistered || renewPassword) {
				if (!password.equals(password2)) {
					view.showPasswordsDifferError();
					isValid = false;
				} else {
					view.hidePassword2Error();
				}
			}
		}

		return isValid;
	}

	/**
	 * Loads the catalog and the buildings after login
	 */
	public void getApplicationContent() {
		EspressoIdlingResource.INSTANCE.increment();
		view.showLoadingDialog();
		// The loading dialog is hidden once the catalog request has finished. Buildings are requested
		// at the same time and do not wait for the catalog.
		coreWrapper.loadCatalog(new LoginStep2UserDataCallback(0, this), e -> {
			EspressoIdlingResource.INSTANCE.decrement();
			view.hideLoadingDialog();
			return Unit.INSTANCE;
		});

		coreWrapper.getBuildings(new LoginStep2UserDataSuccessCallback(0, this));
	}

	// Entry points for the shared callback classes handed to CoreWrapper
	public static Unit onCatalogDownloaded(LoginStep2Presenter presenter, Unit result) {
			EspressoIdlingResource.INSTANCE.decrement();
			SharedPreferencesWrapper.setDownloadCatalog(presenter.view.getContext(), false);
			presenter.view.onCatalogLoaded();
			presenter.view.hideLoadingDialog();
			return Unit.INSTANCE;
	}

	public static Unit onBuildingsLoaded(LoginStep2Presenter presenter, List<Building> buildings) {
			presenter.view.setBuildings(buildings);
			return Unit.INSTANCE;
	}

	/**
	 * Performs the required mandatory field verifications to continue using the app
	 */
	public void checkUserCompleteMandatoryFields() {
		EspressoIdlingResource.INSTANCE.increment();
		// Asks whether the user data is complete, which fetches the profile, before the app
		// configuration loads: its menu is filtered for the user that the profile gives.
		coreWrapper.checkUserDataComplete(new LoginStep2UserDataFetchCallback(0, this), e -> {
				EspressoIdlingResource.INSTANCE.decrement();
				view.hideLoadingDialog();
				// A forbidden response clears the stored session before the activity logs out.
				if (e instanceof ForbiddenException) {
					coreWrapper.clearSession();
					ContextWrapperUtils.unwrap(view.getContext()).logout();
				}
				loggingIn = false;
				return Unit.INSTANCE;
			});
	}

	public static Unit onUserDataChecked(LoginStep2Presenter presenter, Boolean complete) {
			presenter.userDataComplete = complete;
			presenter.coreWrapper.loadAppConfiguration(new LoginStep2AppConfigCallback(0, presenter), e -> {
				EspressoIdlingResource.INSTANCE.decrement();
				presenter.loggingIn = false;
				presenter.view.hideLoadingDialog();
				return Unit.INSTANCE;
			});
			return Unit.INSTANCE;
	}

	public static Unit onAppConfigLoaded(LoginStep2Presenter presenter, AppConfiguration config) {
				// Matches the increment at the start of checkUserCompleteMandatoryFields.
				EspressoIdlingResource.INSTANCE.decrement();
				presenter.loggingIn = false;
				if (presenter.userDataComplete) {
					// On the complete path the loading dialog is left to the view to close.
					presenter.view.onUserDataIsComplete();
				} else {
					presenter.view.hideLoadingDialog();
					presenter.view.onUserDataIsNotComplete(false);
				}
				return Unit.INSTANCE;
	}

	/**
	 * Hides some views depending on the parameters passed, i.e. if a user is registered
	 * and is renewing the password.
	 * @param isUserRegistered True if a user is already registered.
	 * @param renewPassword True if the user is renewing the password.
	 */
	public void init(boolean isUserRegistered, boolean renewPassword){
		this.isUserRegistered = isUserRegistered;
		this.renewPassword = renewPassword;
		// Checks renewPassword before isUserRegistered, so renew mode wins even for a registered
		// user. In renew mode password2 stays visible.
		if(renewPassword){
			view.hideAcceptPolicies();
			view.hideResetPasswordButton();
			view.setDescriptionText(R.string.login_write_new_password);
		}else if(isUserRegistered){
			view.hidePassword2();
			view.setDescriptionText(R.string.login_write_user_and_password);
			view.hideAcceptPolicies();
		}else{
			view.hideResetPasswordButton();
			view.setDescriptionText(R.string.login_write_new_password);
		}
	}

	/**
	 * Performs the login or the register button action.
	 *
	 * @param name The user name
	 * @param password The user password
	 * @param repeatPassword The repeated user password
	 * @param acceptedPolicies true if the user has accepted the privacy policies
	 */
	public void loginRegisterButtonPressed(String name, String password, String repeatPassword, boolean acceptedPolicies) {
		EspressoIdlingResource.INSTANCE.increment();
		// Short-circuit: while a request is in flight the fields are not validated again and no
		// error is shown.
		if(!loggingIn && checkValidPassword(password, repeatPassword)) {
			// Set before any async call so that further presses are ignored until a callback
			// resets the flag.
			loggingIn = true;
			// Registered users log in; renewing users renew the password; new users must accept
			// the policies first.
			if(isUserRegistered && !renewPassword){
				view.showLoadingDialog();
				coreWrapper.login(name, password, new ResultCallback(0, this), new CampaignsLoadedCallback(1, this));
			}else if(isUserRegistered && renewPassword){
				view.showLoadingDialog();
				coreWrapper.renewPassword(name, password, new LoginStep2Callback(this), new LoginStep2PoliciesCallback(0, this));
			}else if(!acceptedPolicies && !isUserRegistered){
				EspressoIdlingResource.INSTANCE.decrement();
				view.showCheckPoliciesNotAccepted();
				view.hideLoadingDialog();
				loggingIn = false;
			}else{
				// New user with accepted policies: no request is made and loggingIn stays true, so
				// later presses are ignored.
				EspressoIdlingResource.INSTANCE.decrement();
				view.goToCompleteUserData(name, password);
			}
		} else {
			EspressoIdlingResource.INSTANCE.decrement();
		}
	}

	// Entry points for the shared callback classes handed to CoreWrapper
	public static Unit onLoginRequestSucceeded(LoginStep2Presenter presenter, Unit result) {
					EspressoIdlingResource.INSTANCE.decrement();
					// On success the flag is reset only after the mandatory-field check has
					// finished.
					presenter.checkUserCompleteMandatoryFields();
					return Unit.INSTANCE;
	}

	public static Unit handleLoginFailure(LoginStep2Presenter presenter, Throwable error) {
					EspressoIdlingResource.INSTANCE.decrement();
					presenter.loggingIn = false;
					presenter.view.hideLoadingDialog();
					presenter.view.showPasswordIncorrectError();
					presenter.view.showLoginFailedDialog();
					return Unit.INSTANCE;
	}

	public static Unit onRegistrationSucceeded(LoginStep2Presenter presenter, Unit result) {
					EspressoIdlingResource.INSTANCE.decrement();
					presenter.checkUserCompleteMandatoryFields();
					return Unit.INSTANCE;
	}

	// A refused password renewal is shown as a refused login.
	public static Unit onRegistrationFailed(LoginStep2Presenter presenter, Throwable error) {
		return handleLoginFailure(presenter, error);
	}

	/**
	 * Opens the password reset screen passing along the user name.
	 * @param userName The user name
	 */
	public void resetPassButtonPressed(String userName) {
		view.gotoResetPassword(userName);
	}
}
