/*
 * Lets the user type a new password and its confirmation and passes both to a
 * PasswordChangePresenter. The presenter drives the screen back through the PasswordChangeView
 * methods: load, the loading dialog, one error per field, and onPasswordChanged. load looks up
 * views in the password_change layout, so it only works after setContentView has run.
 */
package me.melnedor.base.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.zenrezo.core.CoreWrapper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.PasswordChangeView;
import me.melnedor.base.presenters.PasswordChangePresenter;

/**
 * Sets a new password for the signed-in user, typed twice. The screen closes once it is saved.
 */
@AndroidEntryPoint
public class PasswordChangeActivity extends Hilt_PasswordChangeActivity implements PasswordChangeView {

    @Inject
    CoreWrapper coreWrapper;

    private PasswordChangePresenter presenter;
    private EditText password;
    private EditText confirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_change);
        // Hilt fills coreWrapper during super.onCreate, so the presenter is built after that call
        // and never receives a null wrapper.
        presenter = new PasswordChangePresenter(this, coreWrapper);
        presenter.onCreate();
    }

    @Override
    public void load() {
        password = findViewById(R.id.password_change_password);
        confirm = findViewById(R.id.password_change_confirm);
        // Both texts are read at each click, without trimming, so spaces reach the presenter as
        // typed.
        findViewById(R.id.password_change_save).setOnClickListener(v ->
                presenter.changePassword(password.getText().toString(), confirm.getText().toString()));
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
    public void showTooShortPasswordError() {
        // password and confirm are only set in load, so the error methods need load to have run
        // first.
        password.setError(getString(R.string.password_change_too_short));
    }

    @Override
    public void hideTooShortPasswordError() {
        // Passing null to setError clears the message and its icon on the field.
        password.setError(null);
    }

    @Override
    public void showNotSamePasswordError() {
        confirm.setError(getString(R.string.password_change_not_same));
    }

    @Override
    public void hideNotSamePasswordError() {
        confirm.setError(null);
    }

    @Override
    public void onPasswordChanged() {
        // RESULT_OK lets the starting activity tell a saved password apart from a back press,
        // which leaves the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
