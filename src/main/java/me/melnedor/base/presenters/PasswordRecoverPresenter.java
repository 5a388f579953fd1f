/*
 * Validates an email address and asks CoreWrapper to send a password-recovery message, with
 * success and error callback objects that hold this presenter. savingData keeps to one request at
 * a time and is cleared on a validation failure, on success and on error. A success shows a
 * confirmation dialog and sets emailSentToUser, which nothing here clears and wasEmailSentToUser
 * reports. A NotFoundException shows an email-not-found dialog. Every error hides the loading
 * dialog.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.NotFoundException;

import kotlin.Unit;
import me.melnedor.base.common.StringUtilsKt;
import me.melnedor.base.interfaces.PasswordRecoverView;

public class PasswordRecoverPresenter {
    CoreWrapper coreWrapper;
    private PasswordRecoverView passwordRecoverView;
    private boolean savingData;
    private boolean emailSentToUser;

    public PasswordRecoverPresenter(PasswordRecoverView passwordRecoverView, CoreWrapper coreWrapper) {
        this.passwordRecoverView = passwordRecoverView;
        this.coreWrapper = coreWrapper;
        this.savingData = false;
        this.emailSentToUser = false;
    }

    // Entry points for the callback objects handed to CoreWrapper

    public static Unit onRecoverError(PasswordRecoverPresenter presenter, Throwable error) {
        return presenter.handleRecoverError(error);
    }

    public static Unit onRecoverSuccess(PasswordRecoverPresenter presenter, Unit unit) {
        return presenter.handleRecoverSuccess(unit);
    }

    private boolean checkFields(String email) {
        boolean correctFields = true;
        // The format check is StringUtilsKt.isEmailValid. The error shown in the view is set or
        // cleared to match its result.
        if (!StringUtilsKt.isEmailValid(email)) {
            passwordRecoverView.showEmailNotValidError();
            correctFields = false;
        } else {
            passwordRecoverView.hideEmailNotValidError();
        }

        return correctFields;
    }

    public void recoverPassword(String email) {
        // A second request while one is in flight returns at once. An invalid address resets the
        // flag below, so the user can correct it and retry.
        if (savingData) {
            return;
        }

        savingData = true;
        if (!checkFields(email)) {
            savingData = false;
            return;
        }

        passwordRecoverView.showLoadingDialog();
        coreWrapper.recoverPassword(email, new PasswordRecoverSuccessCallback(this),
                new PasswordRecoverErrorCallback(this));
    }

    private Unit handleRecoverSuccess(Unit p1) {
        passwordRecoverView.hideLoadingDialog();
        savingData = false;
        passwordRecoverView.showPasswordRecoveredDialog();
        // Set only after the dialog is shown. Once true it stays true for this presenter's
        // lifetime.
        emailSentToUser = true;
        return Unit.INSTANCE;
    }

    private Unit handleRecoverError(Throwable error) {
        savingData = false;
        // Only NotFoundException gets a dialog. Any other error just ends the request with the
        // loading dialog hidden.
        if (error instanceof NotFoundException) {
            passwordRecoverView.showEmailNotFoundDialog();
        } else {
            passwordRecoverView.hideLoadingDialog();
        }
        passwordRecoverView.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    public void onCreate() {
        passwordRecoverView.load();
    }

    public boolean wasEmailSentToUser() {
        return emailSentToUser;
    }

    /**
     * Passes the address straight to the view's field without validating it.
     */
    public void setEmail(String email) {
        passwordRecoverView.setEmail(email);
    }

}
