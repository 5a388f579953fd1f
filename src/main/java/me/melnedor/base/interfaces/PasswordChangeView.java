/*
 * Declares the password change screen's calls: a loading dialog, show and hide pairs for two
 * password errors, and success.
 */
package me.melnedor.base.interfaces;

/**
 * View for the password change screen.
 */
public interface PasswordChangeView {

  void load();

  void showLoadingDialog();

  void hideLoadingDialog();

  void showTooShortPasswordError();

  void hideTooShortPasswordError();

  void showNotSamePasswordError();

  void hideNotSamePasswordError();

  void onPasswordChanged();
}
