/*
 * Lets the user accept the privacy policies, and loads and saves the user through CoreWrapper.
 * Validation of the policy checkbox gates continuing the registration. Asynchronous requests
 * receive callback objects built with this presenter, and the static dispatch methods forward
 * their results to the private handlers. A save shows a loading dialog, which both the success and
 * the error handler hide. Only success goes on, one second later, to the view's
 * backButtonWithDelay.
 */
package me.melnedor.base.privacy;

import android.os.Handler;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import kotlin.Unit;

import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.fragments.loyalty.Stamps.CampaignCallbackDispatcher;
import me.melnedor.base.presenters.LoginStep2PoliciesCallback;
import me.melnedor.base.presenters.ResultCallback;

public class PoliciesAndPermissionsAcceptancePresenter {

    private PoliciesAndPermissionsAcceptanceView view;
    private CoreWrapper coreWrapper;

    public PoliciesAndPermissionsAcceptancePresenter(PoliciesAndPermissionsAcceptanceView view, CoreWrapper coreWrapper) {
        this.view = view;
        this.coreWrapper = coreWrapper;
    }

    // Entry points for the callbacks handed to CoreWrapper
    public static Unit dispatchSaveUserDataError(PoliciesAndPermissionsAcceptancePresenter presenter, Throwable th) {
        return presenter.handleSaveUserDataError(th);
    }

    public static Unit dispatchSaveUserDataSuccess(PoliciesAndPermissionsAcceptancePresenter presenter, Unit unit) {
        return presenter.handleSaveUserDataSuccess(unit);
    }

    public static Unit dispatchUserLoaded(PoliciesAndPermissionsAcceptancePresenter presenter, User user) {
        return presenter.handleLoadUserData(user);
    }

    /**
     * Policy acceptance is the only check here, and it updates the view's error message as a side
     * effect.
     */
    private boolean areFieldsValid(boolean acceptedPolicies) {
        return arePoliciesAccepted(acceptedPolicies);
    }

    /**
     * The error is shown or hidden on every call, so an error left by an earlier refusal
     * disappears once the box is accepted.
     */
    private boolean arePoliciesAccepted(boolean acceptedPolicies) {
        if (acceptedPolicies) {
            this.view.hideAcceptPoliciesError();
        } else {
            this.view.showAcceptPoliciesError();
        }

        return acceptedPolicies;
    }

    private Unit handleLoadUserData(User user) {
        this.view.onUserLoaded(user);
        return Unit.INSTANCE;
    }

    public void loadUserData() {

        this.coreWrapper.loadUser(false, new LoginStep2PoliciesCallback(
                        1,
                        this
                ),
                null
        );
    }

    /**
     * Writes false to the from-profile preference flag, the same flag PrivacyPoliciesActivity
     * clears on back.
     */
    public void noShowTally() {
        SharedPreferencesWrapper.setFromProfile(this.view.getContext(), false);
    }

    public void onContinueRegistrationButtonClick(boolean acceptedPolicies, boolean isValidated) {
        // Stops before continuing when the policies are not accepted; isValidated reaches the view
        // unchanged.
        if (!areFieldsValid(acceptedPolicies)) {
            return;
        }

        view.continueRegistration(isValidated);
    }

    public void onViewPrivacyPoliciesButtonClick() {
        this.view.showPrivacyPolicies();
    }

    private Unit handleSaveUserDataError(Throwable th) {
        this.view.hideLoadingDialog();
        return Unit.INSTANCE;
    }


    private Unit handleSaveUserDataSuccess(Unit unit) {
        this.view.hideLoadingDialog();

        // The no-argument Handler binds to the calling thread's Looper and throws on a thread
        // without one, so this handler must run on such a thread; the view call happens 1000 ms
        // after the dialog is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PoliciesAndPermissionsAcceptancePresenter.this.view.backButtonWithDelay();
            }
        }, 1000);

        return Unit.INSTANCE;
    }

    public void saveUserData(User user) {
        this.view.showLoadingDialog();

        this.coreWrapper.updateUser(
                user,
                new ResultCallback(
                        1,
                        this
                ),
                new CampaignCallbackDispatcher(
                        2,
                        this
                )
        );
    }
}
