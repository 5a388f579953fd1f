/*
 * Shows and edits a loyalty club member's profile (name, last name, postal code, marital status,
 * phone, VAT number and a chosen building or store), then hands the edited User to
 * LoyaltyClubProfilePresenter to save. The presenter is built in onCreate and asked for the user
 * in onActivityCreated, and it answers through the LoyaltyClubProfileView callbacks.
 * onUserDataLoaded fills the form, setStores and onActivityResult fill the building or store
 * choice, and enableSaveButton unlocks saving once a campaign is known. A resource flag decides
 * whether the picker lists stores or buildings. Tapping the e-mail field fourteen times, each tap
 * within two seconds of the last, opens a hidden menu.
 */
package me.melnedor.base.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.activities.BuildingsActivity;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.WorkAroundUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.hidden_menu.HiddenMenu;
import me.melnedor.base.interfaces.LoyaltyClubProfileView;
import me.melnedor.base.presenters.LoyaltyClubProfilePresenter;

public class LoyaltyClubProfileFragment extends BaseFragment implements LoyaltyClubProfileView {

    /**
     * Extra keys shared with BuildingsActivity: the plural keys send the list to pick from, and
     * the singular keys read the picked item back in onActivityResult.
     */
    private static final String BUILDINGS = "buildings";
    private static final String BUILDING = "building";
    private static final String STORES = "stores";
    private static final String STORE = "store";
    /**
     * Request code for the building or store picker; onActivityResult ignores results that carry
     * any other code.
     */
    private static final int BUILDING_TAG = 9999;
    /**
     * Tap window in seconds and the number of quick taps on the e-mail field that open the hidden
     * menu.
     */
    private static final int MAX_SECS_TO_RESET_TAP_COUNT = 2;
    private static final int TAPS_TO_OPEN_LOG = 14;

    /**
     * Index into both the four dialog options and R.array.marital_status_api_values, so both must
     * list the statuses in the same order.
     */
    private int pickedMaritalStatus;

    private EditText nameText;
    private EditText lastNameText;
    private EditText postalCodeText;
    private TextView emailText;
    private TextView maritalStatusText;
    private TextView phoneText;
    private TextView vatText;
    private TextView registerBuilding;
    private Button saveButton;
    private Campaign selectedCampaign;
    /**
     * Validation flags read by checkFields; they are set by a dialog pick, by loaded user data or
     * by a returned picker result.
     */
    private boolean userHasPickedMaritalStatus;
    private boolean userHasBuildingSelected;
    /**
     * Blocks a second save while one is running; it is cleared by setSavingData or when validation
     * fails.
     */
    private boolean savingData = false;
    @Inject
    CoreWrapper coreWrapper;

    private LoyaltyClubProfilePresenter presenter;
    private User userPresentation;
    private Resources resources;

    private Boolean showFavoriteCommerce;
    private Commerce selectedStore;
    private List<Commerce> stores;

    private Building selectedBuilding;
    private List<Building> buildings;

    /**
     * which is the tapped item's index, 0 to 3, in the order of the options array built in
     * onClick.
     */
    private DialogInterface.OnClickListener dialogMaritalStatusPicker = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            pickMaritalStatusOption(LoyaltyClubProfileFragment.this, which);
        }
    };

    /**
     * Time of the previous e-mail tap in epoch milliseconds; it starts at 0, so the first tap
     * always falls outside the window.
     */
    private long lastTapTime;
    private int tapCount;

    @Override
    public void enableSaveButton(List<Campaign> campaigns) {
        // Only the first campaign is kept; a null or empty list leaves the save button disabled
        // and selectedCampaign unset.
        if (campaigns != null) {
            if (campaigns.size() > 0) {
                saveButton.setEnabled(true);
                selectedCampaign = campaigns.get(0);
            }
        }
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The resources field is assigned here, and optionPicked and checkFields read it.
        presenter.getUserData();
        resources = getResources();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BUILDING_TAG && resultCode == Activity.RESULT_OK) {
            // The picker returns a store or a building depending on the same flag used when it was
            // launched.
            if (showFavoriteCommerce) {
                selectedStore = data.getExtras().getParcelable(STORE);
                registerBuilding.setText(selectedStore.name);
                userHasBuildingSelected = true;
            } else {
                selectedBuilding = data.getExtras().getParcelable(BUILDING);
                registerBuilding.setText(selectedBuilding.name);
                userHasBuildingSelected = true;
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.register_save_button) {
            saveData();
        } else if (id == R.id.register_marital_status) {
            // The order here must match the case numbers in optionPicked, because the tapped index
            // is stored as-is.
            String[] maritalStatusOptions = {
                    getResources().getString(R.string.user_relationship_status_no_reply),
                    getResources().getString(R.string.user_relationship_status_single),
                    getResources().getString(R.string.user_relationship_status_partner),
                    getResources().getString(R.string.user_relationship_status_family)
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.register_marital_status)
                    .setItems(maritalStatusOptions, dialogMaritalStatusPicker);
            builder.show();
        } else if (id == R.id.register_building) {
            if (showFavoriteCommerce) {
                // When no list has been loaded yet, the tap does nothing.
                if (stores != null) {
                    Intent intent = new Intent(getActivity(), BuildingsActivity.class);
                    // putParcelableArrayListExtra takes an ArrayList, so the list is copied into
                    // one.
                    intent.putParcelableArrayListExtra(STORES, new ArrayList<Commerce>(stores));
                    startActivityForResult(intent, BUILDING_TAG);
                }
            } else if (buildings != null) {
                Intent intent = new Intent(getActivity(), BuildingsActivity.class);
                intent.putParcelableArrayListExtra(BUILDINGS, new ArrayList<Building>(buildings));
                startActivityForResult(intent, BUILDING_TAG);
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource flag is read once per fragment creation and drives the picker, the loading
        // of lists and the matching of the user's choice.
        showFavoriteCommerce = getResources().getBoolean(R.bool.show_commerces_instead_of_buildings);
        savingData = false;
        presenter = new LoyaltyClubProfilePresenter(this, coreWrapper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loyalty_club_profile, container, false);
        nameText = (EditText) view.findViewById(R.id.register_name);
        WorkAroundUtils.setPadding(nameText, R.dimen.edittext_padding);

        lastNameText = (EditText) view.findViewById(R.id.register_lastname);
        WorkAroundUtils.setPadding(lastNameText, R.dimen.edittext_padding);

        postalCodeText = (EditText) view.findViewById(R.id.register_postal_code);
        WorkAroundUtils.setPadding(postalCodeText, R.dimen.edittext_padding);
        if (appHasPostalCodeFieldEnabled()) {
            postalCodeText.setVisibility(View.VISIBLE);
        } else {
            postalCodeText.setVisibility(View.GONE);
        }

        maritalStatusText = (TextView) view.findViewById(R.id.register_marital_status);

        if (appHasMartialStatusFieldEnabled()) {
            ImageUtils.setDefaultColorFilter(getContext(), maritalStatusText.getCompoundDrawables()[2], R.color.edittext_transparent_inside_placeholder_login_down_arrow);
            maritalStatusText.setOnClickListener(this);
        } else {
            maritalStatusText.setVisibility(View.GONE);
            // With the field hidden, index 0 is the value sent on save.
            pickedMaritalStatus = 0;
        }

        phoneText = (TextView) view.findViewById(R.id.register_phone);
        vatText = (TextView) view.findViewById(R.id.register_vat);
        registerBuilding = (TextView) view.findViewById(R.id.register_building);
        registerBuilding.setOnClickListener(this);
        saveButton = (Button) view.findViewById(R.id.register_save_button);
        saveButton.setOnClickListener(this);
        // The button stays disabled until enableSaveButton receives at least one campaign.
        saveButton.setEnabled(false);

        emailText = (TextView) view.findViewById(R.id.register_email);
        emailText.setVisibility(View.VISIBLE);
        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens only when the tap counter reports a completed burst; the activity
                // is then cast to MainActivity to record it.
                if (registerLoggerTap(LoyaltyClubProfileFragment.this)) {
                    HiddenMenu.showHiddenMenu(LoyaltyClubProfileFragment.this.getActivity());
                    ((MainActivity) LoyaltyClubProfileFragment.this.getActivity()).setHiddenMenuShown(true);
                }
            }
        });

        // Stores come back through setStores, while buildings are read from shared preferences at
        // once.
        if (showFavoriteCommerce) {
            presenter.getStores();
        } else {
            buildings = SharedPreferencesWrapper.getMainBuildings(getContext());
        }


        presenter.onViewCreated();
        return view;

    }

    @Override
    public void onDestroyView() {
        nameText = null;
        lastNameText = null;
        postalCodeText = null;
        maritalStatusText = null;
        saveButton = null;
        super.onDestroyView();
    }

    @Override
    public void onUserDataLoaded(User presentation) {

        userPresentation = presentation;

        if (presentation.name != null) {
            nameText.setText(presentation.name);
        }

        if (presentation.zipCode != null) {
            postalCodeText.setText(presentation.zipCode);
        }

        if (presentation.typeOfVisit != null) {
            // The API value is looked up in marital_status_api_values to get its index. If nothing
            // matches, index 0 is used, and the last match wins if there are several. The pick
            // sets userHasPickedMaritalStatus just as a dialog pick would.
            String martialStatus = presentation.typeOfVisit.toString();
            String[] options = getResources().getStringArray(R.array.marital_status_api_values);
            int selectedItem = 0;
            for (int i = 0; i < options.length; i++) {
                if (martialStatus.equals(options[i])) {
                    selectedItem = i;
                }
            }

            pickMaritalStatusOption(LoyaltyClubProfileFragment.this, selectedItem);
        }

        if (presentation.email != null) {
            emailText.setVisibility(View.VISIBLE);
            emailText.setText(presentation.email);
        }


        phoneText.setText(presentation.phoneNumber);
        vatText.setText(presentation.vatNumber);

        // The user's saved store or building is matched by id. If stores have not arrived yet,
        // setStores repeats this match when they do.
        if (showFavoriteCommerce) {
            if (stores != null && presentation.commerceId != null) {
                for (Commerce commerce : stores) {
                    if (commerce.id == presentation.commerceId) {
                        registerBuilding.setText(commerce.name);
                        selectedStore = commerce;
                        userHasBuildingSelected = true;
                    }
                }
            }
        } else {
            if (buildings != null && presentation.buildingRef != null) {
                for (Building building : buildings) {
                    if (building.id == presentation.buildingRef) {
                        registerBuilding.setText(building.name);
                        selectedBuilding = building;
                        userHasBuildingSelected = true;
                    }
                }
            }
        }
    }

    @Override
    public void onUserDataSet() {
        // A successful save leaves the screen by simulating a back press.
        getActivity().onBackPressed();
    }

    @Override
    public void setSavingData(boolean savingData) {
        this.savingData = savingData;
    }

    @Override
    public void setStores(List<Commerce> stores) {
        // The list is stored even when no user is loaded yet. Matching against the user's
        // commerceId happens here only if onUserDataLoaded has already run.
        this.stores = stores;
        if (stores != null && userPresentation != null && userPresentation.commerceId != null) {
            for (Commerce commerce : stores) {
                if (commerce.id == userPresentation.commerceId) {
                    registerBuilding.setText(commerce.name);
                    selectedStore = commerce;
                    userHasBuildingSelected = true;
                }
            }
        }

    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    private boolean appHasMartialStatusFieldEnabled() {
        return getResources().getBoolean(R.bool.field_martial_status_visible);
    }

    private boolean appHasPostalCodeFieldEnabled() {
        return getResources().getBoolean(R.bool.field_postal_code_visible);
    }

    /**
     * Every check runs even after one fails, so all field errors show at once. Name and last name
     * are trimmed and written back into their fields. For example, " Al " becomes "Al", which has
     * length 2, is below 3 and is rejected.
     */
    private boolean checkFields(String name, String lastName, boolean pickedMaritalStatus, String postalCode, String phone, String vat, boolean userHasBuildingSelected) {
        boolean isValid = true;
        String trimmedName = name.trim();
        nameText.setText(trimmedName);
        if (trimmedName.length() < 3) {
            nameText.setError(resources.getString(R.string.register_name_error, 3));
            isValid = false;
        } else {
            nameText.setError(null);
        }

        lastNameText.setText(lastName.trim());
        if (lastName.trim().length() < 3) {
            lastNameText.setError(resources.getString(R.string.register_name_error, 3));
            isValid = false;
        } else {
            lastNameText.setError(null);
        }

        if (!pickedMaritalStatus) {
            maritalStatusText.setError(resources.getString(R.string.register_marital_status_error));
            isValid = false;
        } else {
            maritalStatusText.setError(null);
        }

        // The patterns come from string resources, and matches() requires the whole input to fit,
        // not just a part.
        String regexString = resources.getString(R.string.register_postal_code_regex);
        Pattern pattern = Pattern.compile(regexString);
        if (!pattern.matcher(postalCode).matches()) {
            postalCodeText.setError(resources.getString(R.string.register_postal_code_error));
            isValid = false;
        } else {
            postalCodeText.setError(null);
        }

        Pattern phonePattern = Pattern.compile(resources.getString(R.string.loyalty_register_phone_regex));
        if (!phonePattern.matcher(phone).matches()) {
            phoneText.setError(resources.getString(R.string.loyalty_register_postal_code_error));
            isValid = false;
        } else {
            phoneText.setError(null);
        }

        Pattern vatPattern = Pattern.compile(resources.getString(R.string.loyalty_register_vat_regex));
        if (!vatPattern.matcher(vat).matches()) {
            vatText.setError(resources.getString(R.string.loyalty_register_vat_code_error));
            isValid = false;
        } else {
            vatText.setError(null);
        }

        // This error is set but not cleared here; only a new valid save path avoids it.
        if (!userHasBuildingSelected) {
            registerBuilding.setError(resources.getString(R.string.loyalty_register_shop_error));
            isValid = false;
        }

        return isValid;
    }

    // Counts quick taps on the e-mail field; returns true when the hidden menu should open.
    private boolean checkIfOpenLogger() {
        long currentTime = System.currentTimeMillis();

        // The counter is bumped before the window test, so a tap after a pause resets it to 0.
        // With 14 quick taps the counts go 0, 1, … 13, and the fourteenth tap returns true and
        // restarts the count.
        tapCount++;

        if (lastTapTime + (MAX_SECS_TO_RESET_TAP_COUNT * 1000) < currentTime)
            tapCount = 0;

        lastTapTime = currentTime;

        if (tapCount == TAPS_TO_OPEN_LOG - 1) {
            tapCount = 0;
            return true;
        } else {
            return false;
        }
    }

    private void optionPicked(int viewID, int optionID) {
        // Options outside 0 to 3 still set the index and the flag but leave the text unchanged.
        if (viewID == R.id.register_marital_status) {
            pickedMaritalStatus = optionID;
            userHasPickedMaritalStatus = true;
            switch (optionID) {
                case 0:
                    maritalStatusText.setText(resources.getString(R.string.user_relationship_status_no_reply));
                    maritalStatusText.setError(null);
                    break;
                case 1:
                    maritalStatusText.setText(resources.getString(R.string.user_relationship_status_single));
                    maritalStatusText.setError(null);
                    break;
                case 2:
                    maritalStatusText.setText(resources.getString(R.string.user_relationship_status_partner));
                    maritalStatusText.setError(null);
                    break;
                case 3:
                    maritalStatusText.setText(resources.getString(R.string.user_relationship_status_family));
                    maritalStatusText.setError(null);
                    break;
            }
        }
    }

    private void saveData() {
        // A tap while a save is running is ignored.
        if (savingData) {
            return;
        }
        savingData = true;
        DialogWrapper.showLoadingDialog(getActivity());

        String name = nameText.getText().toString();
        String lastName = lastNameText.getText().toString();
        String postalCode = postalCodeText.getText().toString();
        String phone = phoneText.getText().toString();
        String vat = vatText.getText().toString();

        // The selected campaign's id is appended if missing, or a new list is made. This happens
        // before validation, so it stays on the user object even when validation fails. It
        // requires selectedCampaign, which is set only by enableSaveButton.
        List<Long> userCampaignList = userPresentation.campaignIds;
        if (userCampaignList != null) {
            boolean isInserted = false;
            for (long id : userCampaignList) {
                if (selectedCampaign.campaignId == id) {
                    isInserted = true;
                }
            }
            if (!isInserted) {
                userCampaignList.add(selectedCampaign.campaignId);
            }
        } else {
            userCampaignList = new ArrayList<>();
            userCampaignList.add(selectedCampaign.campaignId);
        }

        userPresentation.campaignIds = userCampaignList;

        // The index is turned into its API string here, and valueOf below needs that string to
        // equal a User.VisitType constant name or it throws.
        String userRelationshipStatus = getResources().getStringArray(R.array.marital_status_api_values)[pickedMaritalStatus];

        if (!checkFields(name, lastName, userHasPickedMaritalStatus, postalCode, phone, vat, userHasBuildingSelected)) {
            savingData = false;
            DialogWrapper.dismissLoadingDialog();
            return;
        }

        // Only the trimmed first name is stored, and the last name is not written to the user.
        userPresentation.name = name.trim();
        userPresentation.typeOfVisit = User.VisitType.valueOf(userRelationshipStatus);
        userPresentation.zipCode = postalCode;
        userPresentation.phoneNumber = phone;
        userPresentation.vatNumber = vat;

        // Only a picked item overwrites the id, so an earlier buildingRef or commerceId stays when
        // nothing was picked.
        if (selectedBuilding != null) {
            userPresentation.buildingRef = selectedBuilding.id;
        }

        if (selectedStore != null) {
            userPresentation.commerceId = selectedStore.id;
        }

        presenter.saveUserData(userPresentation);
    }

    /**
     * Static entry point that lets the anonymous e-mail listener reach the private tap counter.
     */
    public static boolean registerLoggerTap(LoyaltyClubProfileFragment fragment) {
        return fragment.checkIfOpenLogger();
    }

    /**
     * Static entry point used by the dialog listener and onUserDataLoaded to apply a marital
     * status index.
     */
    public static void pickMaritalStatusOption(LoyaltyClubProfileFragment fragment, int option) {
        fragment.optionPicked(R.id.register_marital_status, option);
    }
}
