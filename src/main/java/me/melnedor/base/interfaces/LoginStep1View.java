/*
 * Callbacks for a first login step: registered, unregistered or password-renewal outcomes, social
 * and citizen card login failures, field errors, and showing a hidden menu or hiding the Facebook
 * button.
 */
package me.melnedor.base.interfaces;

public interface LoginStep1View extends LoginView {

  void onUserIsRegistered();

  void onUserNotRegistered();

  void onUserRenewPassword();

  void showFacebookLoginFailedDialog();

  void showGoogleLoginFailedDialog();

  void hideEmailError();

  void showEmailNotValidError();

  void showCitizenCardEmptyFieldsError(boolean showIdError, boolean showPasswordError);

  void showLoginCitizenCardConflictErrorDialog();

  void showLoginCitizenCardErrorCredentialsDialog();

  void showHiddenMenu();

  void hideFacebookLoginButton();
}
