/*
 * Extends RequestView and ExceptionView, so an implementer also handles the loading dialog, HTTP
 * status errors and the three failure kinds. On top of those it declares the profile form's field
 * setup, the user's data, the stores, the saving state and account deletion.
 */
package me.melnedor.base.interfaces;

import android.app.Activity;
import android.content.Context;

import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.RegisterFormFields;
import com.zenrezo.core.domain.poko.catalog.Commerce;

import java.util.List;

/**
 * View for the user's profile form: which fields show, which are mandatory, and saving.
 */
public interface ProfileView extends RequestView, ExceptionView {

  Activity getActivity();

  Activity getActivityContext();

  Context getContext();

  void loadRegisterFormFields(RegisterFormFields registerFormFields);

  /**
   * Each mandatory call takes a flag for one field and each hide call names one field; both groups
   * cover the same nine fields in the same order.
   */
  void mandatoryName(boolean isMandatory);

  void mandatoryLastName(boolean isMandatory);

  void mandatoryPostalCode(boolean isMandatory);

  void mandatoryGender(boolean isMandatory);

  void mandatoryDateOfBirth(boolean isMandatory);

  void mandatoryVisitType(boolean isMandatory);

  void mandatoryRegisterPhone(boolean isMandatory);

  void mandatoryVat(boolean isMandatory);

  void mandatoryBuilding(boolean isMandatory);

  void hideNameField();

  void hideLastnameField();

  void hidePostalCodeField();

  void hideGenderField();

  void hideBirthdayField();

  void hideVisitTypeField();

  void hidePhoneField();

  void hideVATField();

  void hideBuildingField();

  void onUserDataLoaded(User user);

  void setStores(List<Commerce> stores);

  void setSavingData(boolean savingData);

  void onUserDataSet();

  void showDeleteUserAccountSuccessDialog();

  void showFormButton(boolean shown);

  void showPoliciesUrl();

  void closeFacebookSession();
}
