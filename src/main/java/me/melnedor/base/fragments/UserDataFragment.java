/*
 * Shows the registration form for a new user and hands all validation and saving to a
 * UserDataPresenter, which calls back through the UserDataView methods to hide fields, set hints,
 * show errors and fill in values. The order of setup matters: onCreate reads the arguments and
 * builds the presenter, onCreateView binds the views and caches resources, and onActivityCreated
 * passes the consent flags on. Text fields send their value to the presenter when they lose focus.
 * Pickers either open option dialogs or, for building or store, start BuildingsActivity and take
 * its result in onActivityResult. The resource flag showFavoriteCommerce decides whether that
 * shared field works with stores or buildings.
 */
package me.melnedor.base.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.location.Building;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.activities.BuildingsActivity;
import me.melnedor.base.activities.LocationPermissionsActivity;
import me.melnedor.base.activities.LoginActivity;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.DateUtils;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.WorkAroundUtils;
import me.melnedor.base.common.widgets.LazyDatePicker;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.DateSelectedListener;
import me.melnedor.base.interfaces.UserDataView;
import me.melnedor.base.presenters.UserDataPresenter;

/**
 * Fragment that shows a list of data for the registered user.
 *
 */
@AndroidEntryPoint
public class UserDataFragment extends Hilt_UserDataFragment implements View.OnClickListener, DateSelectedListener, UserDataView {

    /**
     * Request code for the BuildingsActivity pick, used in both store and building mode;
     * onActivityResult only acts on a result that carries this code together with RESULT_OK.
     */
    private static final int BUILDING_TAG = 9999;
    /**
     * Intent extra keys: the plural keys carry the choice list to BuildingsActivity, and the
     * singular keys are read back from the result Intent in onActivityResult.
     */
    private static final String BUILDING = "building";
    private static final String BUILDINGS = "buildings";
    private static final String STORE = "store";
    private static final String STORES = "stores";
    /**
     * Argument Bundle keys, written by newInstance and read again in onCreate and
     * onActivityCreated, so the two sides must keep using the same constants.
     */
    private static final String USER_ACCEPTED_EMAILS_FROM_THIRD_PARTIES = "user_accepted_email_from_third_parties";
    private static final String USER_ACCEPTED_LOCATION_FOR_OFFERS = "user_accepted_location_for_offers";
    private static final String USER_ACCEPTED_LOCATION_FOR_ANALYSIS = "user_accepted_location_for_analysis";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PASS = "user_pass";
    public static final String PICKER_ID = "picker_id";

    /**
     * The view fields are null until onCreateView binds them, so every UserDataView callback that
     * touches a view needs the view hierarchy to exist.
     */
    private EditText lastNameText;
    private EditText nameText;
    private EditText postalCodeText;
    /**
     * Bound to the register_marital_status view; it shows the four relationship status choices and
     * the matching hint and error.
     */
    private TextView visitTypeText;

    /**
     * One view serves both modes: it shows the chosen store or building name and carries the
     * building error as well as the store error.
     */
    private TextView registerBuilding;
    /**
     * The chosen row index goes to the presenter with false as the second argument; the index
     * follows the order of the gender strings built in onClick.
     */
    private DialogInterface.OnClickListener dialogSexPicker
            = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            presenter.pickGender(which, false);
        }

    };
    /**
     * Same pattern for relationship status; the index follows the order of the four relationship
     * strings passed from onClick.
     */
    private DialogInterface.OnClickListener dialogMaritalStatusPicker
            = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            presenter.pickRelationshipStatus(which, false);
        }

    };

    private LazyDatePicker birthdayText;
    private TextView sexText;
    private TextView phoneText;
    private TextView vatText;

    /**
     * Built in onCreate, so the field and focus listeners, which all call it, depend on onCreate
     * having run first.
     */
    private UserDataPresenter presenter;

    /**
     * Read from the arguments in onCreate and passed unchanged to saveUserData; the email also
     * goes to LocationPermissionsActivity in onUserSet.
     */
    private String userPassword;
    private String userEmailAddress;

    /**
     * Comes from R.bool.show_commerces_instead_of_buildings; true selects the store path and false
     * the building path in onClick, onActivityResult and mandatoryBuilding.
     */
    private boolean showFavoriteCommerce;

    /**
     * Cached in onCreateView; the hint and error methods read it, so they only work once the view
     * has been created.
     */
    private Resources resources;

    /**
     * List of buildings that can be selected.
     */
    private List<Building> buildings;
    /**
     * Set only from the BuildingsActivity result and returned by getBuilding, so it stays null
     * until the user picks a building.
     */
    private Building selectedBuilding;

    /**
     * List of stores that can be selected.
     */
    private List<Commerce> stores;
    /**
     * Set from the picker result in store mode and returned by getStore; null until a store is
     * picked.
     */
    private Commerce selectedStore;

    /**
     * Filled in by Hilt before onCreate, which hands it to the presenter's constructor.
     */
    @Inject
    CoreWrapper coreWrapper;

    private FrameLayout flPostalCode;

    /**
     * The framework recreates fragments through a public no-argument constructor, so every input
     * has to come from the arguments Bundle.
     */
    public UserDataFragment() {
        // do nothing
    }

    /**
     * Packs the credentials and the three consent flags into arguments, so they are still there
     * when the fragment is recreated; gdpr is saved under the third-party email key.
     */
    public static UserDataFragment newInstance(String userEmailAddress, String userPassword, boolean gdpr,
                                               boolean restrictedLocationForOffers, boolean restrictedLocationForAnalysis) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_EMAIL, userEmailAddress);
        bundle.putString(USER_PASS, userPassword);
        bundle.putBoolean(USER_ACCEPTED_EMAILS_FROM_THIRD_PARTIES, gdpr);
        bundle.putBoolean(USER_ACCEPTED_LOCATION_FOR_OFFERS, restrictedLocationForOffers);
        bundle.putBoolean(USER_ACCEPTED_LOCATION_FOR_ANALYSIS, restrictedLocationForAnalysis);
        UserDataFragment fragment = new UserDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The index of the row the user taps in choices is what dialogListener receives as which.
     */
    private void showOptionPickerDialog(int titleId, String[] choices,
                                        DialogInterface.OnClickListener dialogListener) {
        DialogWrapper.showOptionsPickerDialog(getActivity(), titleId, choices,
                dialogListener);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public Building getBuilding() {
        return selectedBuilding;
    }

    /**
     * Reads the text currently in the view, not the value last pushed to the presenter.
     */
    @Override
    public String getPhone() {
        return phoneText.getText().toString();
    }

    @Override
    public Commerce getStore() {
        return selectedStore;
    }

    @Override
    public String getVat() {
        return vatText.getText().toString();
    }

    @Override
    public void hideBirthdayDateError() {
        // Passing null to setError removes the error icon and message from the view.
        birthdayText.setError(null);
    }

    @Override
    public void hideBirthdayField() {
        birthdayText.setVisibility(View.GONE);
    }

    @Override
    public void hideBuildingError() {
        registerBuilding.setError(null);
    }

    @Override
    public void hideBuildingField() {
        registerBuilding.setVisibility(View.GONE);
    }

    @Override
    public void hideGenderField() {
        sexText.setVisibility(View.GONE);
    }

    @Override
    public void hideGenreError() {
        sexText.setError(null);
    }

    @Override
    public void hideLastNameError() {
        lastNameText.setError(null);
    }

    @Override
    public void hideLastnameField() {
        lastNameText.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void hideNameError() {
        nameText.setError(null);
    }

    @Override
    public void hideNameField() {
        nameText.setVisibility(View.GONE);
    }

    @Override
    public void hidePhoneError() {
        phoneText.setError(null);
    }

    @Override
    public void hidePhoneField() {
        phoneText.setVisibility(View.GONE);
    }

    @Override
    public void hidePostalCodeField() {
        postalCodeText.setVisibility(View.GONE);
    }

    @Override
    public void hideStoreError() {
        // Store and building share registerBuilding, so this clears the same error that
        // hideBuildingError clears.
        registerBuilding.setError(null);
    }

    @Override
    public void hideVATField() {
        vatText.setVisibility(View.GONE);
    }

    @Override
    public void hideVatError() {
        vatText.setError(null);
    }

    @Override
    public void hideVisitTypeError() {
        visitTypeText.setError(null);
    }

    @Override
    public void hideVisitTypeField() {
        visitTypeText.setVisibility(View.GONE);
    }

    @Override
    public void hideZipCodeError() {
        postalCodeText.setError(null);
    }

    /**
     * Picks the label from the mode and adds the optional suffix when the field is not mandatory.
     * Example: mandatory false with showFavoriteCommerce true gives the loyalty_shop text, a
     * space, then the register_optional text.
     */
    @Override
    public void mandatoryBuilding(boolean mandatory) {
        if (mandatory) {
            if (showFavoriteCommerce) {
                registerBuilding.setHint(resources.getString(R.string.loyalty_shop));
            } else {
                registerBuilding.setHint(resources.getString(R.string.register_building));
            }
        } else {
            if (showFavoriteCommerce) {
                registerBuilding.setHint(new StringBuilder().append(resources.getString(R.string.loyalty_shop)).append(" ")
                        .append(resources.getString(R.string.register_optional)).toString());
            } else {
                registerBuilding.setHint(new StringBuilder().append(resources.getString(R.string.register_building)).append(" ")
                        .append(resources.getString(R.string.register_optional)).toString());
            }
        }
    }

    /**
     * The mandatory methods below follow one pattern: the plain label when mandatory, otherwise
     * the label, a space and the register_optional text.
     */
    @Override
    public void mandatoryDateOfBirth(boolean mandatory) {
        if (mandatory) {
            birthdayText.setHint(resources.getString(R.string.register_birthday));
        } else {
            birthdayText.setHint(new StringBuilder().append(resources.getString(R.string.register_birthday)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    @Override
    public void mandatoryGender(boolean mandatory) {
        if (mandatory) {
            sexText.setHint(resources.getString(R.string.register_sex_new));
        } else {
            sexText.setHint(new StringBuilder().append(resources.getString(R.string.register_sex_new)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    @Override
    public void mandatoryLastName(boolean mandatory) {
        if (mandatory) {
            lastNameText.setHint(resources.getString(R.string.register_surname));
        } else {
            lastNameText.setHint(new StringBuilder().append(resources.getString(R.string.register_surname)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    @Override
    public void mandatoryName(boolean mandatory) {
        if (mandatory) {
            nameText.setHint(resources.getString(R.string.register_name));
        } else {
            nameText.setHint(new StringBuilder().append(resources.getString(R.string.register_name)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    @Override
    public void mandatoryPostalCode(boolean mandatory) {
        if (mandatory) {
            postalCodeText.setHint(resources.getString(R.string.register_postal_code));
        } else {
            postalCodeText.setHint(new StringBuilder().append(resources.getString(R.string.register_postal_code)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    @Override
    public void mandatoryRegisterPhone(boolean mandatory) {
        if (mandatory) {
            phoneText.setHint(resources.getString(R.string.register_phone));
        } else {
            phoneText.setHint(new StringBuilder().append(resources.getString(R.string.register_phone)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    @Override
    public void mandatoryVat(boolean mandatory) {
        if (mandatory) {
            vatText.setHint(resources.getString(R.string.register_vat));
        } else {
            vatText.setHint(new StringBuilder().append(resources.getString(R.string.register_vat)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    /**
     * The visit type field uses the register_marital_status label for both its hint and its dialog
     * title.
     */
    @Override
    public void mandatoryVisitType(boolean mandatory) {
        if (mandatory) {
            visitTypeText.setHint(resources.getString(R.string.register_marital_status));
        } else {
            visitTypeText.setHint(new StringBuilder().append(resources.getString(R.string.register_marital_status)).append(" ")
                    .append(resources.getString(R.string.register_optional)).toString());
        }
    }

    /**
     * Runs after onCreate has built the presenter. Bundle.getBoolean returns false for a missing
     * key, so arguments that lack a flag pass false.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean gdpr = getArguments().getBoolean(USER_ACCEPTED_EMAILS_FROM_THIRD_PARTIES);
        boolean restrictedLocationForOffers = getArguments().getBoolean(USER_ACCEPTED_LOCATION_FOR_OFFERS);
        boolean restrictedLocationForAnalysis = getArguments().getBoolean(USER_ACCEPTED_LOCATION_FOR_ANALYSIS);
        presenter.setGdprAndLocationChecksValues(gdpr, restrictedLocationForOffers, restrictedLocationForAnalysis);
    }

    /**
     * Results with any other request code, and cancelled picks, are ignored. In store mode the
     * STORE extra is read, otherwise BUILDING; its name is shown and its id is sent to the
     * presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BUILDING_TAG && resultCode == Activity.RESULT_OK) {
            if (showFavoriteCommerce) {
                selectedStore = data.getExtras().getParcelable(STORE);
                registerBuilding.setText(selectedStore.name);
                presenter.setSelectedStore(selectedStore.id);
            } else {
                selectedBuilding = data.getExtras().getParcelable(BUILDING);
                registerBuilding.setText(selectedBuilding.name);
                presenter.setSelectedBuilding(selectedBuilding.id);
            }
        }
    }

    /**
     * Opens MainActivity and finishes the host activity, so Back does not return to this form.
     */
    @Override
    public void onCatalogLoaded() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Every tap is ignored until the presenter reports that loading has finished, so no picker or
     * save can start on a half-loaded form.
     */
    @Override
    public void onClick(View view) {
        if (!presenter.isLoadingFinished()) {
            return;
        }
        switch (view.getId()) {
            case R.id.register_building:
                if (showFavoriteCommerce) {
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // takes an ArrayList.
                    if (stores != null) {
                        Intent intent = new Intent(this.getActivity(), BuildingsActivity.class);
                        intent.putParcelableArrayListExtra(STORES, new ArrayList<Commerce>(stores));
                        startActivityForResult(intent, BUILDING_TAG);
                    }
                } else {
                    if (buildings != null) {
                        Intent intent = new Intent(this.getActivity(), BuildingsActivity.class);
                        intent.putParcelableArrayListExtra(BUILDINGS, new ArrayList<Building>(buildings));
                        startActivityForResult(intent, BUILDING_TAG);
                    }
                }
                break;
            case R.id.register_marital_status:
                // The order of these four strings sets the index that dialogMaritalStatusPicker
                // receives and the one setVisitType looks up in its own array, so both lists must
                // keep the same order.
                showOptionPickerDialog(
                        R.string.register_marital_status,
                        new String[]{
                                getResources().getString(R.string.user_relationship_status_no_reply),
                                getResources().getString(R.string.user_relationship_status_single),
                                getResources().getString(R.string.user_relationship_status_partner),
                                getResources().getString(R.string.user_relationship_status_family)},
                        dialogMaritalStatusPicker
                );
                break;
            case R.id.register_save_button:
                // Clearing focus makes the focused field fire its focus-lost listener, which
                // pushes its latest text to the presenter before saveUserData runs.
                nameText.clearFocus();
                lastNameText.clearFocus();
                postalCodeText.clearFocus();
                visitTypeText.clearFocus();
                birthdayText.clearFocus();
                sexText.clearFocus();
                phoneText.clearFocus();
                vatText.clearFocus();

                // Phone and VAT are pushed again directly, so the presenter has their current text
                // whichever field had focus.
                presenter.setVatCode(vatText.getText().toString());
                presenter.setPhone(phoneText.getText().toString());
                presenter.saveUserData(userEmailAddress, userPassword);
                break;
            case R.id.register_sex:
                // The order here must match the genders array in setGenre and the index that
                // dialogSexPicker forwards.
                showOptionPickerDialog(
                        R.string.register_sex_new,
                        new String[]{
                                getResources().getString(R.string.user_gender_no_reply),
                                getResources().getString(R.string.user_gender_man),
                                getResources().getString(R.string.user_gender_woman),
                                getResources().getString(R.string.user_gender_other)},
                        dialogSexPicker
                );
                break;
        }
    }

    @Override
    public void onClientError() {
        DialogWrapper.showAlertDialog(
                getActivity(),
                R.string.error_dialog_title,
                R.string.client_error
        );
    }

    /**
     * Steps in order: read the credentials, read the mode flag, build the presenter and configure
     * it. The second onCreate argument is true only for a non-empty password; for example "" gives
     * false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userEmailAddress = getArguments().getString(USER_EMAIL);
        userPassword = getArguments().getString(USER_PASS);
        showFavoriteCommerce = getResources().getBoolean(R.bool.show_commerces_instead_of_buildings);
        presenter = new UserDataPresenter(this, this.coreWrapper);
        presenter.onCreate(showFavoriteCommerce, !userPassword.isEmpty());
        if (LoginActivity.loginActivity != null) {
            //Fermam la activitat de login al arribar a la pantalla de registre
            LoginActivity.loginActivity.finish();
        }
        // Called last, once the presenter knows the mode and the password state.
        this.presenter.loadRegisterFormFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.user_data, container, false);
        resources = getResources();

        nameText = (EditText)v.findViewById(R.id.register_name);
        WorkAroundUtils.setPadding(nameText, R.dimen.edittext_padding);
        // The value only goes to the presenter when the field loses focus, not on every keystroke.
        nameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    presenter.setName(nameText.getText().toString());
                }
            }
        });

        lastNameText = (EditText)v.findViewById(R.id.register_surname);
        WorkAroundUtils.setPadding(lastNameText, R.dimen.edittext_padding);
        lastNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    presenter.setLastName(lastNameText.getText().toString());
                }
            }
        });

        postalCodeText = (EditText) v.findViewById(R.id.register_postal_code);
        WorkAroundUtils.setPadding(postalCodeText, R.dimen.edittext_padding);
        postalCodeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    presenter.setZip(postalCodeText.getText().toString());
                }
            }
        });

        birthdayText = (LazyDatePicker) v.findViewById(R.id.user_data_date_of_birth_picker);
        // Ages are negated to move back from today. The minimum age sets the latest allowed date
        // and the maximum age sets the earliest. For example, register_birthday_min_age of 18
        // passes -18. The last argument is the field moved, Calendar.YEAR.
        birthdayText.setMaxDate(DateUtils.getCalendar(new Date(), -1*getResources().getInteger(R.integer.register_birthday_min_age), Calendar.YEAR).getTime());
        birthdayText.setMinDate(DateUtils.getCalendar(new Date(), -1*getResources().getInteger(R.integer.register_birthday_max_age), Calendar.YEAR).getTime());
        // onDatePick sends birthdayText.getDate() instead of the callback's argument.
        // onDateIncomplete is empty, so a partly typed date reaches the presenter only once a full
        // date has been picked.
        birthdayText.setOnDatePickListener(new LazyDatePicker.OnDatePickListener() {
            @Override
            public void onDatePick(Date date) {
                presenter.birthDayHasChanged(birthdayText.getDate());
            }

            @Override
            public void onDateIncomplete() {

            }
        });

        sexText = (TextView)v.findViewById(R.id.register_sex);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // drawable, the drop-down arrow that gets tinted here.
        ImageUtils.setDefaultColorFilter(this.getContext(), sexText.getCompoundDrawables()[2], R.color.edittext_transparent_inside_placeholder_login_down_arrow);
        sexText.setOnClickListener(this);

        visitTypeText = (TextView) v.findViewById(R.id.register_marital_status);
        ImageUtils.setDefaultColorFilter(this.getContext(), visitTypeText.getCompoundDrawables()[2], R.color.edittext_transparent_inside_placeholder_login_down_arrow);
        visitTypeText.setOnClickListener(this);

        // Phone and VAT get no padding call but follow the same focus-lost rule as the other text
        // fields.
        phoneText = (TextView) v.findViewById(R.id.register_phone);
        phoneText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (!focus) {
                    presenter.setPhone(phoneText.getText().toString());
                }
            }
        });

        vatText = (TextView) v.findViewById(R.id.register_vat);
        vatText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (!focus) {
                    presenter.setVatCode(vatText.getText().toString());
                }
            }
        });


        registerBuilding = (TextView) v.findViewById(R.id.register_building);
        registerBuilding.setOnClickListener(this);

        Button saveButton = (Button) v.findViewById(R.id.register_save_button);
        // The register_save string is a format pattern, and the app name fills its placeholder.
        saveButton.setText(String.format(getString(R.string.register_save), getString(R.string.app_name)));
        saveButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onDniAlreadyTakenError() {
        DialogWrapper.showAlertDialog(
                getActivity(),
                R.string.info_dialog_title,
                R.string.dni_duplicated_error
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onServerError() {
        DialogWrapper.showAlertDialog(
                getActivity(),
                R.string.error_dialog_title,
                R.string.unexpected_error
        );
    }

    @Override
    public void onUserSet() {
        // El registre s'ha completat. Enviem l'usuari a l'Activity de permisos.
        startActivity(LocationPermissionsActivity.getCallingIntent(getActivityContext(), userEmailAddress));
        // Finishing the host activity after the start call means Back does not return to the
        // completed form.
        requireActivity().finish();
    }

    @Override
    public void setBirthdayDate(Date date) {
        birthdayText.setDate(date);
    }

    @Override
    public void setBuilding(Building building) {
        registerBuilding.setText(building.name);
    }

    /**
     * The full list is saved first; then the buildings whose opposition flag is false are kept,
     * saved as main buildings and offered in the picker. Example: three buildings with one marked
     * opposition give two main buildings.
     */
    @Override
    public void setBuildings(List<Building> buildings) {
        SharedPreferencesWrapper.saveBuildings(getContext(), buildings);

        List<Building> mainBuildings = new ArrayList<>();
        for (Building building : buildings) {
            if (!building.opposition) {
                mainBuildings.add(building);
            }
        }
        this.buildings = mainBuildings;
        SharedPreferencesWrapper.saveMainBuildings(getContext(), mainBuildings);
    }

    @Override
    public void setLastName(String lastName) {
        lastNameText.setText(lastName);
    }

    @Override
    public void setName(String name) {
        nameText.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        phoneText.setText(phone);
    }

    /**
     * With userInput true, index 0 (no reply) leaves the current text and error unchanged. With
     * userInput false, any index is shown, including 0. gender must be 0 to 3, otherwise indexing
     * the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setGenre(int gender, boolean userInput) {
        String[] genders = {
                getResources().getString(R.string.user_gender_no_reply),
                getResources().getString(R.string.user_gender_man),
                getResources().getString(R.string.user_gender_woman),
                getResources().getString(R.string.user_gender_other)};
        if (gender != 0 && userInput) {
            sexText.setText(genders[gender]);
            sexText.setError(null);
        } else if (!userInput) {
            sexText.setText(genders[gender]);
            sexText.setError(null);
        }
    }

    @Override
    public void setStores(List<Commerce> stores) {
        this.stores = stores;
    }

    @Override
    public void setVat(String vatCode) {
        vatText.setText(vatCode);
    }

    /**
     * Same rule as setGenre: user input of 0 changes nothing, presenter-driven calls always show
     * the value, and visitType must be 0 to 3.
     */
    @Override
    public void setVisitType(int visitType, boolean userInput) {
        String[] visitTypes = {
                getResources().getString(R.string.user_relationship_status_no_reply),
                getResources().getString(R.string.user_relationship_status_single),
                getResources().getString(R.string.user_relationship_status_partner),
                getResources().getString(R.string.user_relationship_status_family)};
        if (visitType != 0 && userInput) {
            visitTypeText.setText(visitTypes[visitType]);
            visitTypeText.setError(null);
        } else if (!userInput) {
            visitTypeText.setText(visitTypes[visitType]);
            visitTypeText.setError(null);
        }
    }

    @Override
    public void setZipCode(String zipCode) {
        postalCodeText.setText(zipCode);
    }

    @Override
    public void showBirthdayDateNotSelectedError() {
        birthdayText.setError(resources.getString(R.string.register_birthday_not_selected_error));
    }

    @Override
    public void showBuildingError() {
        registerBuilding.setError(resources.getString(R.string.loyalty_register_building_error));
    }

    /**
     * httpStatus is passed unchanged to DialogWrapper.showAlertDialogFromHttpStatus, which picks
     * the message from the HTTP status code.
     */
    @Override
    public void showErrorFromHttpDialog(int httpStatus) {
        DialogWrapper.showAlertDialogFromHttpStatus(getActivity(), httpStatus);
    }

    @Override
    public void showGenreNotSelectedError() {
        sexText.setError(resources.getString(R.string.register_sex_error_new));
    }

    @Override
    public void showLastNameMandatoryError() {
        lastNameText.setError(resources.getString(R.string.register_name_mandatory));
    }

    /**
     * minCharacters is formatted into register_name_error, the same text the first-name check
     * uses; for example, 2 fills the placeholder with 2.
     */
    @Override
    public void showLastNameTooShortError(int minCharacters) {
        lastNameText.setError(resources.getString(R.string.register_name_error, minCharacters));
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    @Override
    public void showNameMandatoryError() {
        nameText.setError(resources.getString(R.string.register_name_mandatory));
    }

    @Override
    public void showNameTooShortError(int minCharacters) {
        nameText.setError(resources.getString(R.string.register_name_error, minCharacters));
    }

    @Override
    public void showPhoneNotValidError() {
        phoneText.setError(resources.getString(R.string.register_phone));
    }

    @Override
    public void showStoreError() {
        registerBuilding.setError(resources.getString(R.string.loyalty_register_shop_error));
    }

    @Override
    public void showUserAlreadyExistsDialog() {
        DialogWrapper.showAlertDialog(
                getActivity(),
                R.string.error_dialog_title,
                R.string.login_user_exists
        );
    }


    @Override
    public void showVatError() {
        vatText.setError(resources.getString(R.string.register_vat_error));
    }

    @Override
    public void showVisitTypeNotSelectedError() {
        visitTypeText.setError(resources.getString(R.string.register_marital_status_error));
    }

    @Override
    public void showZipCodeNotValidError() {
        postalCodeText.setError(resources.getString(R.string.register_postal_code_error));
    }

    @Override
    public void dateSelected(Calendar calendar) {

    }
}
