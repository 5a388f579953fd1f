/*
 * Declares the password recovery screen's calls: a loading dialog, the email field and its error,
 * and the outcome dialogs.
 */
package me.melnedor.base.interfaces;

/**
 * View for the password recovery screen.
 */
public interface PasswordRecoverView {

  void load();

  void setEmail(String email);

  void showLoadingDialog();

  void hideLoadingDialog();

  void showEmailNotValidError();

  void hideEmailNotValidError();

  void showPasswordRecoveredDialog();

  void showEmailNotFoundDialog();
}
