/*
 * Drives a user profile form for both sign-up and profile editing: it sets which fields are shown
 * and required, holds the values the view pushes in, validates them, and builds a User to send
 * through CoreWrapper. Field rules come either from boolean resources (toggleFields,
 * mandatoryFields) or from the remote RegisterFormFields loaded by loadRegisterFormFields, which
 * then calls manageUserFields. onCreate must run before saveUserData, because it creates the
 * analytics instance and records whether this is a registration. Saving goes saveUserData, then
 * checkFields, then either register followed by saveUser or saveUser alone, and each async result
 * comes back through the handle* methods, which update the view.
 */
package me.melnedor.base.presenters;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.DniAlreadyTakenException;
import com.zenrezo.core.domain.exceptions.ForbiddenException;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.appconfig.RegisterFormFields;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.location.Building;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.interfaces.UserDataView;

public class UserDataPresenter {

	/**
	 * Writes and parses birth dates as year-month-day text, for example 1990-05-01, both when
	 * building the outgoing User and when reading one back in setLocalUser; Locale.US keeps the
	 * digits ASCII whatever the device locale.
	 */
	private static final SimpleDateFormat RFC3339DateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	CoreWrapper coreWrapper;
	/**
	 * Index from pickGender, 0 for none and 1 to 3 for a choice; saveUserData uses it to index the
	 * sex_api_values array, so that array needs at least four entries.
	 */
	private int gender;
	/**
	 * Index from pickRelationshipStatus, 0 to 3, used the same way against
	 * marital_status_api_values.
	 */
	private int relationshipStatus;
	public User user;
	/**
	 * Analytics user-property keys that saveUserData sets alongside the outgoing User.
	 */
	private static String ZIP_CODE ="zip_code";
	private static String GENDER ="gender";
	private static String RELATIONSHIP_STATUS ="relationship_status";
	private static String BIRTHDAY_YEAR ="birthday_year";

	private boolean newUser;

	/**
	 * Form values written by the view through the setters or by setLocalUser, then read by
	 * saveUserData for validation and for the outgoing User.
	 */
	private String zipCode;
	private String name;
	private String lastname;
	private String phone;
	private String vatCode;

	private List<Campaign> campaigns;

	/**
	 * A null value means no birthday chosen, which is what wasBirthdayPicked tests.
	 */
	private Date birthdayCalendar;

	/**
	 * Read only by checkFields; the ids actually sent are looked up from the view's current
	 * building or store.
	 */
	private Long selectedBuildingId;
	private Long selectedStoreId;
	/**
	 * Guards saveUserData against a second submit while one is in flight. It is cleared on failed
	 * validation, after updateUser succeeds, and in the error handlers.
	 */
	private boolean savingData;
	private boolean hasUserPickedGender;
	private boolean hasUserPickedMaritalStatus;
	private UserDataView view;
	/**
	 * Set at the end of onCreate, right after the loads are started, not when their callbacks
	 * arrive.
	 */
	private boolean loadingFinished;
	/**
	 * When true the building slot shows a store list (stores), otherwise a building list
	 * (buildings).
	 */
	private boolean showFavoriteCommerce;
	private boolean acceptedEmailCommunications;
	private boolean acceptedLocationForOffers;
	private boolean acceptedLocationForAnalysis;
	private boolean isRegister;
	/**
	 * Loaded lists used to turn the view's selected item into an id, and a user's buildingRef back
	 * into a Building.
	 */
	private ArrayList<Building> buildings = new ArrayList<>();
	private ArrayList<Commerce> stores = new ArrayList<>();
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Null until applyRegisterFormFields runs. manageUserFields reads it without a null check,
	 * while checkFields skips every check when it is null.
	 */
	private RegisterFormFields registerFormFields;

	/**
	 * Only stores the collaborators and resets the flags; no loading happens until onCreate or
	 * loadRegisterFormFields.
	 */
	public UserDataPresenter(final UserDataView view, CoreWrapper coreWrapper) {

		this.view = view;
		this.coreWrapper = coreWrapper;

		loadingFinished = false;
		savingData = false;
		hasUserPickedGender = false;
		hasUserPickedMaritalStatus = false;
		birthdayCalendar = null;
	}

	// Entry points used by the callback classes
	public static Unit onSaveUserDniError(UserDataPresenter presenter, Throwable throwable) {
		return presenter.handleSaveUserDniError(throwable);
	}

	public static Unit onSaveUserSucceeded(UserDataPresenter presenter, Unit result) {
		return presenter.handleSaveUserSucceeded(result);
	}

	public static Unit onSaveUserFailed(UserDataPresenter presenter, Throwable throwable) {
		return presenter.handleSaveUserFailed(throwable);
	}

	public static Unit onSaveUserDataError(UserDataPresenter presenter, Throwable throwable) {
		return presenter.handleSaveUserDataError(throwable);
	}

	public static Unit onRegisterFormFieldsLoaded(UserDataPresenter presenter, AppConfiguration appConfiguration) {
		return presenter.applyRegisterFormFields(appConfiguration);
	}

	/**
	 * Applies the required flag of every field from resources, via ViewResources, as the local
	 * alternative to the remote flags in manageUserFields.
	 */
	public void mandatoryFields(){
		if(ViewResources.hasBooleanResource(view, R.bool.field_name_mandatory))
			view.mandatoryName(true);
		else
			view.mandatoryName(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_lastname_mandatory))
			view.mandatoryLastName(true);
		else
			view.mandatoryLastName(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_postal_code_mandatory))
			view.mandatoryPostalCode(true);
		else
			view.mandatoryPostalCode(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_gender_mandatory))
			view.mandatoryGender(true);
		else
			view.mandatoryGender(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_date_of_birth_mandatory))
			view.mandatoryDateOfBirth(true);
		else
			view.mandatoryDateOfBirth(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_martial_status_mandatory))
			view.mandatoryVisitType(true);
		else
			view.mandatoryVisitType(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_phone_mandatory))
			view.mandatoryRegisterPhone(true);
		else
			view.mandatoryRegisterPhone(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_vat_mandatory))
			view.mandatoryVat(true);
		else
			view.mandatoryVat(false);
		if(ViewResources.hasBooleanResource(view, R.bool.field_building_ref_mandatory))
			view.mandatoryBuilding(true);
		else
			view.mandatoryBuilding(false);
	}

	/**
	 * Applies the remote config to each field: hides it when not visible and sets its required
	 * flag. A field whose entry is null keeps its current state.
	 */
	public void manageUserFields(){
		if(registerFormFields.registerName!=null) {
			if(!registerFormFields.registerName.visible)
				view.hideNameField();
			view.mandatoryName(registerFormFields.registerName.mandatory);
		}
		if(registerFormFields.registerLastName!=null) {
			if (!registerFormFields.registerLastName.visible)
				view.hideLastnameField();
			view.mandatoryLastName(registerFormFields.registerLastName.mandatory);
		}
		if(registerFormFields.registerZipCode!=null) {
			if (!registerFormFields.registerZipCode.visible)
				view.hidePostalCodeField();
			view.mandatoryPostalCode(registerFormFields.registerZipCode.mandatory);
		}
		if(registerFormFields.registerGender!=null) {
			if (!registerFormFields.registerGender.visible)
				view.hideGenderField();
			view.mandatoryGender(registerFormFields.registerGender.mandatory);
		}
		if(registerFormFields.registerBirthDate!=null){
			if (!registerFormFields.registerBirthDate.visible) {
				view.hideBirthdayField();
			}
			view.mandatoryDateOfBirth(registerFormFields.registerBirthDate.mandatory);
		}
		if(registerFormFields.registerVisitType!=null) {
			if (!registerFormFields.registerVisitType.visible)
				view.hideVisitTypeField();
			view.mandatoryVisitType(registerFormFields.registerVisitType.mandatory);
		}
		if(registerFormFields.registerPhone!=null) {
			if (!registerFormFields.registerPhone.visible)
				view.hidePhoneField();
			view.mandatoryRegisterPhone(registerFormFields.registerPhone.mandatory);
		}
		if(registerFormFields.registerVatNumber!=null) {
			if (!registerFormFields.registerVatNumber.visible)
				view.hideVATField();
			view.mandatoryVat(registerFormFields.registerVatNumber.mandatory);
		}
		// Building visibility and required state are not in the remote config and always come from
		// resources.
		if(!ViewResources.hasBooleanResource(view, R.bool.field_building_ref_visible)) {
			view.hideBuildingField();
		}

		if(ViewResources.hasBooleanResource(view, R.bool.field_building_ref_mandatory))
			view.mandatoryBuilding(true);
		else
			view.mandatoryBuilding(false);
	}

	/**
	 * Stores the mode flags, then starts the loads. Stores or buildings are fetched only when the
	 * building field is enabled by resource, and the current user is fetched only when editing.
	 */
	public void onCreate(boolean showFavoriteCommerce, boolean isRegister){
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.getActivityContext());
		this.isRegister = isRegister;
		this.showFavoriteCommerce = showFavoriteCommerce;
		if(ViewResources.hasBooleanResource(view, R.bool.field_building_ref_mandatory) || ViewResources.hasBooleanResource(view, R.bool.field_building_ref_visible)){
			if(isRegister) {
				// Registration has no existing user, so only the store list is loaded.
				coreWrapper.getStores(Calendar.getInstance(), initialStores -> applyInitialStores(initialStores), null);
			}
			else{
				if(!showFavoriteCommerce) {
					// getUser runs again once buildings arrive, so setLocalUser can match
					// user.buildingRef against a filled list. The call at 219 may return before
					// the buildings and then select no building.
					coreWrapper.getBuildings(buildings -> {
						this.buildings = new ArrayList<>(buildings);
						view.setBuildings(buildings);
						if (!isRegister) {
							getUser();
						}
						return Unit.INSTANCE;
					});
				} else {
					coreWrapper.getStores(Calendar.getInstance(), createStores -> applyCreateStores(createStores), null);
				}
			}
		}
		if(!isRegister)
			getUser();

		// Comes right after the async calls are started, so the data may still be loading.
		loadingFinished = true;
	}

	public void loadRegisterFormFields(){
		// The result goes through applyRegisterFormFields, which stores the fields and applies
		// them to the view.
		coreWrapper.getAppConfiguration(appConfiguration -> applyRegisterFormFields(appConfiguration), null);
	}

	public void getUser(){
		// The loaded user goes through applyLoadedUser, which fills both this presenter and the
		// view.
		coreWrapper.getUser(false, loadedUser -> applyLoadedUser(loadedUser), null);
	}

	public boolean isLoadingFinished() {
		return loadingFinished;
	}

	/**
	 * Sends the user. The phone flag chooses the next step: true reloads the catalog under a
	 * loading dialog and ends in onCatalogLoaded, false calls onUserSet straight away.
	 * saveUserData passes false after register and true when editing.
	 */
	public void saveUser(User user,boolean phone){
		coreWrapper.updateUser(user, result -> {
			savingData = false;

			if (phone) {
				view.showLoadingDialog();
				coreWrapper.loadCatalog(result1 -> {
					return handleSaveUserSucceeded(result1);
				}, throwable -> {
					return handleSaveUserFailed(throwable);
				});
			}else{
				//User updated, movingOn
				view.onUserSet();
			}

			return Unit.INSTANCE;
		}, throwable -> {
			// Update failures go to handleSaveUserDniError, which clears savingData and reports a
			// taken DNI.
			return handleSaveUserDniError(throwable);
		});
	}

	/**
	 * Runs every enabled check without stopping at the first failure, so all errors show or hide
	 * in one pass; it returns true only if none failed.
	 */
	private boolean checkFields(String name, String last_name, boolean hasUserPickedGender, boolean hasUserPickedMaritalStatus, String postalCode,String phone, String vat, Long pickedStoreId, Long selectedBuildingId, int registerNameMinLength) {
		boolean goodToGo = true;

		// With no remote config loaded nothing is checked and the result is true.
		if(registerFormFields!=null) {
			// Validate name
			if (registerFormFields.registerName != null && registerFormFields.registerName.mandatory && registerFormFields.registerName.visible) {
				// A required name fails only when null: an empty string falls to the length check.
				// With a minimum of 2, "A" shows the too-short error.
				if (name == null) {
					view.showNameMandatoryError();
					goodToGo = false;
				} else if (name.length() >= registerNameMinLength)
					view.hideNameError();
				else {
					view.showNameTooShortError(registerNameMinLength);
					goodToGo = false;
				}
			} else {
				// This branch also runs when registerName is null. An optional name may be empty,
				// but non-empty text must still meet the minimum: with a minimum of 3, "Al" fails.
				if (name == null || name.length() == 0)
					view.hideNameError();
				else if (name.length() >= registerNameMinLength)
					view.hideNameError();
				else {
					view.showNameTooShortError(registerNameMinLength);
					goodToGo = false;
				}
			}
			// Validate last name
			if (registerFormFields.registerLastName != null) {
				if (registerFormFields.registerLastName.mandatory && registerFormFields.registerLastName.visible) {
					if (last_name == null) {
						view.showLastNameMandatoryError();
						goodToGo = false;
					} else if (last_name.length() >= registerNameMinLength)
						view.hideLastNameError();
					else {
						view.showLastNameTooShortError(registerNameMinLength);
						goodToGo = false;
					}
				} else {
					if (last_name == null || last_name.length() == 0)
						view.hideLastNameError();
					else if (last_name.length() >= registerNameMinLength)
						view.hideLastNameError();
					else {
						view.showLastNameTooShortError(registerNameMinLength);
						goodToGo = false;
					}
				}
			}
			// Validate birthday
			if (registerFormFields.registerBirthDate != null) {
				if (registerFormFields.registerBirthDate.mandatory && registerFormFields.registerBirthDate.visible) {
					// A birthday counts as picked once birthDayHasChanged has stored a non-null
					// Date.
					if (wasBirthdayPicked()) {
						view.hideBirthdayDateError();
					} else {
						view.showBirthdayDateNotSelectedError();
						goodToGo = false;
					}
				}
			}
			// Validate gender
			if (registerFormFields.registerGender != null) {
				if (registerFormFields.registerGender.mandatory && registerFormFields.registerGender.visible) {
					if (hasUserPickedGender) {
						view.hideGenreError();
					} else {
						view.showGenreNotSelectedError();
						goodToGo = false;
					}
				}
			}
			// Validate marital status
			if (registerFormFields.registerVisitType != null) {
				if (registerFormFields.registerVisitType.mandatory && registerFormFields.registerVisitType.visible) {
					if (hasUserPickedMaritalStatus) {
						view.hideVisitTypeError();
					} else {
						view.showVisitTypeNotSelectedError();
						goodToGo = false;
					}
				}
			}
			// Validate postal code
			if (registerFormFields.registerZipCode != null) {
				if (registerFormFields.registerZipCode.mandatory && registerFormFields.registerZipCode.visible) {
					if (postalCode != null) {
						// The pattern comes from the register_postal_code_regex resource, and
						// matches() needs the whole code to fit it, not just a part.
						String pattern = view.getActivityContext().getResources()
								.getString(R.string.register_postal_code_regex);
						Pattern r = Pattern.compile(pattern);
						if (r.matcher(postalCode).matches()) {
							view.hideZipCodeError();
						} else {
							view.showZipCodeNotValidError();
							goodToGo = false;
						}
					} else {
						view.showZipCodeNotValidError();
						goodToGo = false;
					}
				}
			}

			// Validate phone number
			if (registerFormFields.registerPhone != null) {
				if (registerFormFields.registerPhone.mandatory && registerFormFields.registerPhone.visible) {
					// A phone only has to be non-empty; no format is checked.
					if (phone == null || phone.isEmpty()) {
						view.showPhoneNotValidError();
						goodToGo = false;
					} else {
						view.hidePhoneError();
					}
				}
			}
			// Validate vat
			if (registerFormFields.registerVatNumber != null) {
				if (registerFormFields.registerVatNumber.mandatory && registerFormFields.registerVatNumber.visible) {
					if (vat == null || vat.isEmpty()) {
						view.showVatError();
						goodToGo = false;
					} else {

						view.hideVatError();
					}
				}
			}

			// Validate building
			if (ViewResources.hasBooleanResource(view, R.bool.field_building_ref_mandatory) && ViewResources.hasBooleanResource(view, R.bool.field_building_ref_visible)) {
				if (showFavoriteCommerce) {
					if (pickedStoreId != null) {
						view.hideStoreError();
					} else {
						view.showStoreError();
						goodToGo = false;
					}
				} else {
					if (selectedBuildingId != null) {
						view.hideBuildingError();
					} else {
						view.showBuildingError();
						goodToGo = false;
					}
				}
			}
		}
		return goodToGo;
	}

	/**
	 * Maps MALE, FEMALE and OTHER to 1, 2 and 3 and null to 0, then delegates to the int overload.
	 */
	public void pickGender(User.Gender pickedGender, boolean isUserManuallyPickingIt) {
		int pickedGenderIndex;
		if(pickedGender != null) {
			switch (pickedGender) {
				case MALE:
					pickedGenderIndex = 1;
					break;
				case FEMALE:
					pickedGenderIndex = 2;
					break;
				case OTHER:
					pickedGenderIndex = 3;
					break;
				default:
					// Any other value leaves the current selection untouched
					return;
			}
		} else
			pickedGenderIndex = 0;

		pickGender(pickedGenderIndex, isUserManuallyPickingIt);
	}

	/**
	 * Maps SINGLE, TAKEN and FAMILY to 1, 2 and 3. Null and any other value, such as NO_ANSWER,
	 * give 0, which clears the choice.
	 */
	public void pickRelationshipStatus(User.VisitType pickedVisitType, boolean isUserManuallyPickingIt) {
		int pickedRelationshipStatusIndex;
		if(pickedVisitType != null) {
			switch (pickedVisitType) {
				case SINGLE:
					pickedRelationshipStatusIndex = 1;
					break;
				case TAKEN:
					pickedRelationshipStatusIndex = 2;
					break;
				case FAMILY:
					pickedRelationshipStatusIndex = 3;
					break;
				default:
					pickedRelationshipStatusIndex = 0;
					break;
			}
		} else
			pickedRelationshipStatusIndex = 0;

		pickRelationshipStatus(pickedRelationshipStatusIndex, isUserManuallyPickingIt);
	}

	/**
	 * A manual pick of 0 clears the picked flag, while a non-manual call always sets it, even for
	 * 0. setLocalUser passes true, so a loaded user without a gender leaves the flag false.
	 */
	public void pickGender(int pickedGenderIndex, boolean isUserManuallyPickingIt) {

		if(isUserManuallyPickingIt) {
			if(pickedGenderIndex!=0)
				hasUserPickedGender = true;
			else
				hasUserPickedGender = false;
		} else
			hasUserPickedGender = true;

		gender = pickedGenderIndex;
		view.setGenre(pickedGenderIndex,isUserManuallyPickingIt);
	}

	/**
	 * Same flag rules as the int pickGender, applied to the visit type.
	 */
	public void pickRelationshipStatus(int pickedRelationshipStatusIndex, boolean isUserManuallyPickingIt) {

		if(isUserManuallyPickingIt)
		{
			if(pickedRelationshipStatusIndex!=0)
				hasUserPickedMaritalStatus = true;
			else
				hasUserPickedMaritalStatus = false;
		}else
			hasUserPickedMaritalStatus = true;

		relationshipStatus = pickedRelationshipStatusIndex;
		view.setVisitType(pickedRelationshipStatusIndex,isUserManuallyPickingIt);
	}

	/**
	 * Returns the index of the first entry equal to arrayItem, or 0 when none matches, so a miss
	 * looks the same as a match at index 0.
	 */
	private int getItemPositionFromArray(String arrayItem, int itemArrayResourceId) {
		int result = 0;
		String[] stringArray = view.getActivityContext().getResources().getStringArray(itemArrayResourceId);
		for (int i = 0; i < stringArray.length; i++) {
			if (arrayItem.equals(stringArray[i])) {
				return result = i;
			}
		}
		return result;
	}

	public boolean wasBirthdayPicked() {
		return !(birthdayCalendar == null);
	}

	public void birthDayHasChanged(Date date) {
		birthdayCalendar = date;
	}

	public Date getBirthdayCalendar() {
		return birthdayCalendar;
	}

	public void setZip(String zip) {zipCode = zip;}

	public void setName(String name) {
		this.name = name;
	}

	public void setLastName(String lastname) {
		this.lastname = lastname;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setVatCode(String vatCode) {
		this.vatCode = vatCode;
	}

	public void setSelectedBuilding(Long selectedBuildingId) {
		this.selectedBuildingId = selectedBuildingId;
	}

	public void setSelectedStore(Long selectedStoreId) {
		this.selectedStoreId = selectedStoreId;
	}

	/**
	 * Validates, builds a User from the presenter and view state, logs analytics, then registers
	 * and saves, or only saves, depending on isRegister.
	 */
	public void saveUserData(String email, String password){

		if(savingData)
			return;

		savingData = true;

		Resources res = view.getActivityContext().getResources();

		int registerNameMinLength = res.getInteger(R.integer.register_name_min_length);

		boolean areFieldsOk = checkFields(name, lastname, hasUserPickedGender, hasUserPickedMaritalStatus, zipCode, phone, vatCode,selectedStoreId, selectedBuildingId, registerNameMinLength);
		// Only a failed validation clears the guard here; on success the guard stays set until a
		// callback clears it.
		if(!areFieldsOk) {
			savingData = false;
		}

		if(areFieldsOk){
			// gender and relationshipStatus index straight into the API value arrays, for example
			// gender 2 reads entry 2 of sex_api_values.
			String[] genreValues = res.getStringArray(R.array.sex_api_values);
			String genre = genreValues[gender];
			String[] maritalStatusValues = res.getStringArray(R.array.marital_status_api_values);
			String maritalStatus = maritalStatusValues[this.relationshipStatus];

			User user = new User();

			user.name = name;
			user.lastName = lastname;

			// Any exception while formatting or logging is swallowed, so the save goes on without
			// the birth date.
			try {
				if(birthdayCalendar != null) {
					user.birthDate = RFC3339DateFormat.format(birthdayCalendar);
					// Date.getYear counts from 1900, so a date in 1990 gives 90 and the property
					// "1990".
					mFirebaseAnalytics.setUserProperty(BIRTHDAY_YEAR,String.valueOf(birthdayCalendar.getYear() + 1900));
				}
				else user.birthDate = null;
			} catch (Exception e) {
				// ignored
			}

			// Turns the API code read from resources into the enum; a code not listed here leaves
			// gender null.
			switch (genre) {
				case "H":
					user.gender = User.Gender.MALE;
					mFirebaseAnalytics.setUserProperty(GENDER,"MALE");
					break;
				case "M":
					user.gender = User.Gender.FEMALE;
					mFirebaseAnalytics.setUserProperty(GENDER,"FEMALE");
					break;
				case "O":
					user.gender = User.Gender.OTHER;
					mFirebaseAnalytics.setUserProperty(GENDER,"O");
					break;
				case "NC":
					user.gender = User.Gender.NO_ANSWER;
					mFirebaseAnalytics.setUserProperty(GENDER,"NC");
					break;
				default:
					user.gender = null;
					break;
			}

			user.zipCode = zipCode;
			// The property is set even when zipCode is null.
			mFirebaseAnalytics.setUserProperty(ZIP_CODE,zipCode);

			switch (maritalStatus) {
				case "S":
					user.typeOfVisit = User.VisitType.SINGLE;
					mFirebaseAnalytics.setUserProperty(RELATIONSHIP_STATUS,"SINGLE");
					break;

				case "P":
					user.typeOfVisit = User.VisitType.TAKEN;
					mFirebaseAnalytics.setUserProperty(RELATIONSHIP_STATUS,"TAKEN");
					break;

				case "F":
					user.typeOfVisit = User.VisitType.FAMILY;
					mFirebaseAnalytics.setUserProperty(RELATIONSHIP_STATUS,"FAMILY");
					break;

				case "NC":
					user.typeOfVisit = User.VisitType.NO_ANSWER;
					mFirebaseAnalytics.setUserProperty(RELATIONSHIP_STATUS,"NC");
					break;

				default:
					user.typeOfVisit = null;
					break;
			}

			// Phone and VAT are taken from the view at save time, not from the phone and vatCode
			// fields that checkFields validated.
			user.vatNumber = view.getVat();

			user.phoneNumber = view.getPhone();

			user.eula = true;

			// Same condition as in onCreate, so the matching list has only been loaded when this
			// block runs.
			if(ViewResources.hasBooleanResource(view, R.bool.field_building_ref_mandatory) || ViewResources.hasBooleanResource(view, R.bool.field_building_ref_visible)){
				if(showFavoriteCommerce){
					// The id sent is the view's current store, looked up in the loaded list. It is
					// not selectedStoreId, which is only used for validation. If nothing matches,
					// commerceId stays unset.
					for(Commerce commerce : stores){
						if(view.getStore() != null && commerce.id == view.getStore().id)
							user.commerceId = commerce.id;
					}
				} else {
					// Matches the view's selected building by id; with no selection or no match,
					// buildingRef stays unset.
					for (Building building : buildings) {
						if(view.getBuilding() != null && building.id == view.getBuilding().id)
							user.buildingRef = building.id;
					}
				}
			}

			user.acceptedGdpr = true;
			// Consent values are copied only when editing; a new registration sends the User
			// defaults.
			if(!isRegister) {
				user.acceptedEmailCommunications = this.acceptedEmailCommunications;
				user.acceptedLocationForOffers = this.acceptedLocationForOffers;
				user.acceptedLocationForAnalysis = this.acceptedLocationForAnalysis;
			}

			this.user = user;
			Bundle params = new Bundle();
			params.putString("activity", "UserDataPresenter");
			// Logs the "register_process" event
			mFirebaseAnalytics.logEvent("register_process", params);
			// Registration first creates the account with email and password, then saves the
			// profile with phone false, so no catalog reload follows.
			if(isRegister) {
				view.showLoadingDialog();
				coreWrapper.register(email, password, result -> {
					view.hideLoadingDialog();
					saveUser(user,false);
					return Unit.INSTANCE;
				}, throwable -> {
					return handleSaveUserDataError(throwable);
				});
			} else {
				saveUser(user,true);
			}
		}
	}


	/**
	 * Stores the loaded user, copies its consent flags so a later save sends them back, and fills
	 * the form.
	 */
	private Unit applyLoadedUser(User user_) {
		this.user = user_;
		setGdprAndLocationChecksValues(user_.acceptedEmailCommunications, user_.acceptedLocationForOffers, user_.acceptedLocationForAnalysis);
		setLocalUser(user_);
		return Unit.INSTANCE;
	}

	private Unit applyRegisterFormFields(AppConfiguration appConfiguration) {
		registerFormFields = appConfiguration.modules.registerFormFields;
		manageUserFields();
		return Unit.INSTANCE;
	}

	/**
	 * Keeps a copy for id lookups in saveUserData and hands the received list to the view.
	 */
	private Unit applyInitialStores(List<Commerce> initialStores){
		stores = new ArrayList<>(initialStores);
		view.setStores(initialStores);
		return Unit.INSTANCE;
	}

	/**
	 * Same as applyInitialStores; used from the non-registration path of onCreate.
	 */
	private Unit applyCreateStores(List<Commerce> initialStores){
		stores = new ArrayList<>(initialStores);
		view.setStores(initialStores);
		return Unit.INSTANCE;
	}

	/**
	 * Ends a failed updateUser: hides the dialog, frees the save guard, and reports a taken DNI.
	 * Other errors get no message.
	 */
	private Unit handleSaveUserDniError(Throwable throwable) {
		view.hideLoadingDialog();
		savingData = false;
		if (throwable instanceof DniAlreadyTakenException) {
			view.onDniAlreadyTakenError();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Runs when the catalog reload after an edit succeeds.
	 */
	private Unit handleSaveUserSucceeded(Unit result) {
		view.hideLoadingDialog();
		view.onCatalogLoaded();
		return Unit.INSTANCE;
	}

	/**
	 * savingData was already cleared when the update succeeded, so only the dialog needs closing.
	 */
	private Unit handleSaveUserFailed(Throwable throwable) {
		view.hideLoadingDialog();
		return Unit.INSTANCE;
	}

	/**
	 * Ends a failed register: DniAlreadyTakenException and ForbiddenException each get their own
	 * message, and other errors only close the dialog.
	 */
	private Unit handleSaveUserDataError(Throwable throwable) {
		view.hideLoadingDialog();
		savingData = false;
		if (throwable instanceof DniAlreadyTakenException) {
			view.onDniAlreadyTakenError();
		}
		if (throwable instanceof ForbiddenException) {
			view.showUserAlreadyExistsDialog();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Null user fields leave the presenter and view untouched. Gender and visit type are always
	 * applied, and null gives index 0.
	 */
	private void setLocalUser(User user){
		if (user.name != null) {
			name = user.name;
			view.setName(user.name);
		}
		if (user.lastName != null) {
			lastname = user.lastName;
			view.setLastName(user.lastName);
		}

		pickGender(user.gender, true);

		if(user.zipCode != null){
			setZip(user.zipCode);
			view.setZipCode(user.zipCode);
		}

		if(user.birthDate != null) {
			try {
				// Parsed twice, so the presenter and the view get separate Date objects. A bad
				// string is only printed, and birthdayCalendar then keeps its previous value.
				birthdayCalendar = RFC3339DateFormat.parse(user.birthDate);
				view.setBirthdayDate(RFC3339DateFormat.parse(user.birthDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		pickRelationshipStatus(user.typeOfVisit, true);

		// Phone and VAT go only to the view; the phone and vatCode fields change only through
		// setPhone and setVatCode.
		if(user.phoneNumber != null)
			view.setPhone(user.phoneNumber);

		if(user.vatNumber != null)
			view.setVat(user.vatNumber);

		// Selects the building whose id equals buildingRef; with an empty list nothing is
		// selected.
		if(buildings != null){
			for(Building building : buildings){
				if(user.buildingRef != null && building.id == user.buildingRef)
					view.setBuilding(building);
			}
		}
	}

	public void setGdprAndLocationChecksValues(boolean acceptedEmailCommunications, boolean acceptedLocationForOffers, boolean acceptedLocationForAnalysis) {
		this.acceptedEmailCommunications = acceptedEmailCommunications;
		this.acceptedLocationForOffers = acceptedLocationForOffers;
		this.acceptedLocationForAnalysis = acceptedLocationForAnalysis;
	}

	/**
	 * Hides every field whose visibility resource reports false. It never reshows a field, so
	 * fields already hidden by manageUserFields stay hidden.
	 */
	public void toggleFields(){
		if(!ViewResources.hasBooleanResource(view, R.bool.field_name_visible)){
			view.hideNameField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_lastname_visible)){
			view.hideLastnameField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_postal_code_visible)){
			view.hidePostalCodeField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_gender_visible)){
			view.hideGenderField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_date_of_birth_visible)){
			view.hideBirthdayField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_martial_status_visible)){
			view.hideVisitTypeField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_phone_visible)){
			view.hidePhoneField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_vat_visible)){
			view.hideVATField();
		}
		if(!ViewResources.hasBooleanResource(view, R.bool.field_building_ref_visible)){
			view.hideBuildingField();
		}
	}

}
