/*
 * Validates a new password and its confirmation, then submits it through CoreWrapper with success
 * and error callback objects that hold this presenter. The savingData flag admits one request at a
 * time. It is raised on entry and cleared on a validation failure, on success and on error, so a
 * later call can submit again. On success the view is told the password changed. On error only the
 * loading dialog is hidden.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;

import kotlin.Unit;
import me.melnedor.base.interfaces.PasswordChangeView;

public class PasswordChangePresenter {
    private PasswordChangeView view;
    private CoreWrapper coreWrapper;
    private boolean savingData;

    public PasswordChangePresenter(PasswordChangeView view, CoreWrapper coreWrapper) {
        this.view = view;
        this.coreWrapper = coreWrapper;
        this.savingData = false;
    }

    // Entry points for the callback objects handed to CoreWrapper

    public static Unit onPasswordChangeSuccess(PasswordChangePresenter presenter, Unit unit) {
        return presenter.handlePasswordChanged(unit);
    }

    public static Unit onPasswordChangeError(PasswordChangePresenter presenter, Throwable t) {
        return presenter.handlePasswordChangeError(t);
    }

    /**
     * Both checks always run, so the view can show both errors at once. For example, "abc" against
     * "abd" is too short and mismatched, and returns false. "abcd" against "abcd" clears both
     * errors and returns true.
     */
    private boolean checkFields(String password, String confirmPassword) {
        boolean correctFields = true;
        if (password.length() < 4) {
            view.showTooShortPasswordError();
            correctFields = false;
        } else {
            view.hideTooShortPasswordError();
        }

        if (!password.equals(confirmPassword)) {
            view.showNotSamePasswordError();
            correctFields = false;
        } else {
            view.hideNotSamePasswordError();
        }

        return correctFields;
    }

    public void changePassword(String password, String confirmPassword) {
        // Calls made while a request is pending are dropped. Validation runs only after the flag
        // is raised.
        if (savingData) {
            return;
        }

        savingData = true;
        if (!checkFields(password, confirmPassword)) {
            savingData = false;
            return;
        }

        view.showLoadingDialog();
        coreWrapper.changePassword(password, new PasswordChangeCallback(this),
                new PasswordChangeErrorCallback(this));
    }

    /**
     * Clears savingData so the form can be submitted again after the view's callback runs.
     */
    private Unit handlePasswordChanged(Unit p1) {
        view.hideLoadingDialog();
        savingData = false;
        view.onPasswordChanged();
        return Unit.INSTANCE;
    }

    private Unit handlePasswordChangeError(Throwable t) {
        savingData = false;
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    public void onCreate() {
        view.load();
    }

}
