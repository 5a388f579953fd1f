/*
 * Takes an email and asks a PasswordRecoverPresenter to send the reset. The presenter answers
 * through the PasswordRecoverView methods. getCallingIntent carries a starting email in the
 * "user_email" extra. load binds the field and buttons, then gives that email to the presenter,
 * which can write it into the field through setEmail. A recovered-password dialog ends the screen
 * when dismissed. A not-found dialog leaves the screen open for another try.
 */
package me.melnedor.base.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.zenrezo.core.CoreWrapper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.PasswordRecoverView;
import me.melnedor.base.presenters.PasswordRecoverPresenter;

/**
 * Sends the user an email to reset the password. It answers RESULT_OK once the email was sent.
 */
@AndroidEntryPoint
public class PasswordRecoverActivity extends Hilt_PasswordRecoverActivity implements PasswordRecoverView {
    private static final String USER_EMAIL = "user_email";

    @Inject
    CoreWrapper coreWrapper;

    private PasswordRecoverPresenter presenter;
    private EditText email;

    /**
     * The email may be null; load then hands null on to the presenter.
     */
    public static Intent getCallingIntent(Context context, String email) {
        return new Intent(context, PasswordRecoverActivity.class).putExtra(USER_EMAIL, email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_recover);
        // Built after super.onCreate, where Hilt injects coreWrapper.
        presenter = new PasswordRecoverPresenter(this, coreWrapper);
        presenter.onCreate();
    }

    @Override
    public void load() {
        email = findViewById(R.id.password_recover_email);
        Button send = findViewById(R.id.password_recover_send);
        // trim() drops leading and trailing spaces, for example from a pasted address, before the
        // presenter sees the email.
        send.setOnClickListener(v -> presenter.recoverPassword(email.getText().toString().trim()));
        // Cancel finishes without setResult, so the caller gets RESULT_CANCELED.
        findViewById(R.id.password_recover_cancel).setOnClickListener(v -> finish());
        // This runs after the email field is found, so if the presenter calls setEmail back there
        // is a view to write into.
        presenter.setEmail(getIntent().getStringExtra(USER_EMAIL));
    }

    @Override
    public void setEmail(String email) {
        this.email.setText(email);
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(this);
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void showEmailNotValidError() {
        email.setError(getString(R.string.password_recover_email_not_valid));
    }

    @Override
    public void hideEmailNotValidError() {
        email.setError(null);
    }

    // Closing the dialog ends the screen with RESULT_OK
    @Override
    public void showPasswordRecoveredDialog() {
        DialogWrapper.showAlertDialog(this, R.string.password_recover_sent, (dialog, which) -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void showEmailNotFoundDialog() {
        // No click listener is given, so closing this dialog keeps the screen open.
        DialogWrapper.showAlertDialog(this, R.string.password_recover_not_found);
    }
}
