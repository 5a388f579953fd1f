package me.melnedor.base.privacy;

import android.content.Context;

import com.zenrezo.core.domain.poko.User;

import me.melnedor.base.interfaces.ExceptionView;

/**
 * View of the privacy policies and permissions screen: the user's consents, the policies' link
 * and the step that continues a registration.
 */
public interface PoliciesAndPermissionsAcceptanceView extends ExceptionView {

  void showLoadingDialog();

  void hideLoadingDialog();

  void onUserLoaded(User user);

  void showAcceptPoliciesError();

  void hideAcceptPoliciesError();

  void continueRegistration(boolean isFacebookRegistration);

  void showPrivacyPolicies();

  Context getContext();

  void backButtonWithDelay();
}
