package me.melnedor.base.play_center;

/**
 * The child registration form as its presenter drives it: each field's error shown or cleared,
 * and the outcome of the registration.
 */
public interface ChildRegisterView {

  void showNameError();

  void hideNameError();

  void showLastNameError();

  void hideLastNameError();

  void showDateOfBirthError();

  void hideDateOfBirthError();

  void showGenderError();

  void hideGenderError();

  void showKinshipError();

  void hideKinshipError();

  void showLoadingDialog();

  void hideLoadingDialog();

  void showSuccessDialog();

  void showErrorDialog();
}
