/*
 * Contract a presenter drives in the second login step: it toggles the loading dialog, shows and
 * clears the password errors per field, hides controls that do not apply, and hands off navigation
 * once the catalog loads or the user-data check ends.
 */
package me.melnedor.base.interfaces;

import android.content.Context;

import com.zenrezo.core.domain.poko.location.Building;

import java.util.List;

/**
 * View for the second login step: password entry, registration or password renewal.
 */
public interface LoginStep2View {

  Context getContext();

  void showLoadingDialog();

  void hideLoadingDialog();

  void showPasswordTooShortError();

  void hidePassword1Error();

  void showPasswordsDifferError();

  void hidePassword2Error();

  void hidePassword2();

  void showPasswordIncorrectError();

  void showLoginFailedDialog();

  void showCheckPoliciesNotAccepted();

  void hideAcceptPolicies();

  void hideResetPasswordButton();

  void setDescriptionText(int resid);

  void onCatalogLoaded();

  void setBuildings(List<Building> buildings);

  void onUserDataIsComplete();

  /**
   * presentAlert tells the view whether to show an alert along with the incomplete-data outcome.
   */
  void onUserDataIsNotComplete(boolean presentAlert);

  void goToCompleteUserData(String name, String password);

  void gotoResetPassword(String userName);
}
