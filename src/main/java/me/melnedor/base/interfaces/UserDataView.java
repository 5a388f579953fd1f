/*
 * Extends RequestView and ExceptionView. Besides setting field values, it returns the phone, VAT,
 * store and building the user entered, so its caller reads the form back through the view.
 */
package me.melnedor.base.interfaces;

import android.content.Context;

import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.Date;
import java.util.List;

/**
 * View for the form that completes the user's data: field values, visibility, mandatory flags and
 * per-field errors.
 */
public interface UserDataView extends RequestView, ExceptionView {

  /**
   * ViewResources.hasBooleanResource reads the build's field flags from this context's resources.
   */
  Context getActivityContext();

  String getPhone();

  String getVat();

  Commerce getStore();

  Building getBuilding();

  /**
   * The nine mandatory flags and the nine hide calls cover the same fields in the same order as
   * ProfileView's.
   */
  void mandatoryName(boolean mandatory);

  void mandatoryLastName(boolean mandatory);

  void mandatoryPostalCode(boolean mandatory);

  void mandatoryGender(boolean mandatory);

  void mandatoryDateOfBirth(boolean mandatory);

  void mandatoryVisitType(boolean mandatory);

  void mandatoryRegisterPhone(boolean mandatory);

  void mandatoryVat(boolean mandatory);

  void mandatoryBuilding(boolean mandatory);

  void hideNameField();

  void hideLastnameField();

  void hidePostalCodeField();

  void hideGenderField();

  void hideBirthdayField();

  void hideVisitTypeField();

  void hidePhoneField();

  void hideVATField();

  void hideBuildingField();

  void setName(String name);

  void setLastName(String lastName);

  void setZipCode(String zipCode);

  void setPhone(String phone);

  void setVat(String vatCode);

  void setBirthdayDate(Date date);

  void setGenre(int gender, boolean userInput);

  void setVisitType(int visitType, boolean userInput);

  void setStores(List<Commerce> stores);

  void setBuilding(Building building);

  void setBuildings(List<Building> buildings);

  /**
   * Errors come in show and hide pairs, one pair per field. Name and last name each have two show
   * calls: one for a missing value and one for a value shorter than minCharacters.
   */
  void showNameMandatoryError();

  /**
   * minCharacters is the minimum length the message states.
   */
  void showNameTooShortError(int minCharacters);

  void hideNameError();

  void showLastNameMandatoryError();

  void showLastNameTooShortError(int minCharacters);

  void hideLastNameError();

  void showZipCodeNotValidError();

  void hideZipCodeError();

  void showGenreNotSelectedError();

  void hideGenreError();

  void showBirthdayDateNotSelectedError();

  void hideBirthdayDateError();

  void showVisitTypeNotSelectedError();

  void hideVisitTypeError();

  void showPhoneNotValidError();

  void hidePhoneError();

  void showVatError();

  void hideVatError();

  void showStoreError();

  void hideStoreError();

  void showBuildingError();

  void hideBuildingError();

  void showUserAlreadyExistsDialog();

  /**
   * onCatalogLoaded is also declared by LoginView and LoginStep2View, so one class that implements
   * several of these views serves all of them with a single method.
   */
  void onCatalogLoaded();

  void onUserSet();
}
