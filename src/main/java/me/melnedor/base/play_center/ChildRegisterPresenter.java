/*
 * Validates the child-registration form, then sends a Child built from it to the core wrapper.
 * Each field check also tells the view to show or hide that field's error. Once all fields pass,
 * it shows loading, turns the integer choices into Child enums and registers. The success and
 * error callbacks route back to the static handlers, which hide loading and show the matching
 * dialog.
 */
package me.melnedor.base.play_center;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.user.Child;

import java.util.Calendar;

import kotlin.Unit;

class ChildRegisterPresenter {
  private ChildRegisterView view;
  CoreWrapper coreWrapper;

  public ChildRegisterPresenter(ChildRegisterView view, CoreWrapper coreWrapper) {
    super();
    this.view = view;
    this.coreWrapper = coreWrapper;
  }

  private boolean areFieldsValid(
    String name,
    String lastName,
    Calendar dob,
    int gender,
    int kinship) {
    // Non-short-circuit & runs every check, so all invalid fields get their errors in one pass and
    // valid ones are cleared.
    return isNameValid(name) &
      isLastNameValid(lastName) &
      isDateOfBirthValid(dob) &
      isGenderValid(gender) &
      isKinshipValid(kinship);
  }

  private boolean isDateOfBirthValid(Calendar dob) {
    if (dob == null) {
      this.view.showDateOfBirthError();
      return false;
    } else {
      this.view.hideDateOfBirthError();
      return true;
    }
  }

  private boolean isGenderValid(int gender) {
    // -1 is the activity's unset marker; any other value passes here.
    if (gender == -1) {
      this.view.showGenderError();
      return false;
    } else {
      this.view.hideGenderError();
      return true;
    }
  }

  private boolean isKinshipValid(int kinship) {
    if (kinship == -1) {
      this.view.showKinshipError();
      return false;
    } else {
      this.view.hideKinshipError();
      return true;
    }
  }

  private boolean isNameValid(String name) {
    if (name == null || name.isEmpty()) {
      this.view.showNameError();
      return false;
    } else {
      this. view.hideNameError();
      return true;
    }
  }

  private boolean isLastNameValid(String lastName) {
    if (lastName == null || lastName.isEmpty()) {
      this.view.showLastNameError();
      return false;
    } else {
      this. view.hideLastNameError();
      return true;
    }
  }


  public void registerNewChild(
    String name,
    String lastName,
    Calendar dob,
    int gender,
    int kinship,
    String additionalInfo) {
    if (!this.areFieldsValid(name, lastName, dob, gender, kinship)) {
      return;
    }

    // Loading is shown only after validation passes, so a rejected form never opens the dialog.
    this.view.showLoadingDialog();
    Child.Gender genderEnum;
    Child.Kinship kinshipEnum;

    // Indices match the activity's options order. An unexpected value falls back to NO_ANSWER, for
    // example 7 gives NO_ANSWER.
    switch(gender){
      case 0:
        genderEnum = Child.Gender.NO_ANSWER;
        break;
      case 1:
        genderEnum = Child.Gender.MALE;
        break;
      case 2:
        genderEnum = Child.Gender.FEMALE;
        break;
      default:
        genderEnum = Child.Gender.NO_ANSWER;
        break;
    }

    switch(kinship){
      case 0:
        kinshipEnum = Child.Kinship.CHILD;
        break;
      case 1:
        kinshipEnum = Child.Kinship.NIBLING;
        break;
      case 2:
        kinshipEnum = Child.Kinship.GRANDCHILD;
        break;
      case 3:
        kinshipEnum = Child.Kinship.OTHER;
        break;
      default:
        // Out-of-range kinship, for example 4, is treated as OTHER.
        kinshipEnum = Child.Kinship.OTHER;
        break;
    }
    Child child = new Child(name,lastName,dob,kinshipEnum,genderEnum,additionalInfo);
    // The two callbacks hold this presenter and forward to the static handlers below.
    this.coreWrapper.registerChild(child, new RegisterSuccessCallback(this), new RegisterErrorCallback(this));
  }

  /**
   * Receives the presenter explicitly, because the callback classes call it statically with the
   * presenter they hold.
   */
  public static Unit handleRegisterSuccess(ChildRegisterPresenter self, Unit result) {
    self.view.hideLoadingDialog();
    self.view.showSuccessDialog();
    return Unit.INSTANCE;
  }

  public static Unit handleRegisterError(ChildRegisterPresenter self, Throwable error ) {
    self.view.hideLoadingDialog();
    self.view.showErrorDialog();
    return Unit.INSTANCE;
  }
}
