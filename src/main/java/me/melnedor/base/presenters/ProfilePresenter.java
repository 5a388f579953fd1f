/*
 * Drives the profile screen by passing requests from a ProfileView to a CoreWrapper and turning
 * each asynchronous result into view calls. Each callback returns Unit.INSTANCE because
 * CoreWrapper takes Kotlin function types. Saving and logout share the savingData flag, so while
 * one is pending, a new save or logout returns without doing anything. Account deletion signs out
 * of any open Facebook or Google session, deletes the account, logs out through CoreWrapper, then
 * shows a success dialog. Field visibility and mandatory flags come either from boolean resources
 * (toggleFields, mandatoryFields) or from the remote app configuration (loadAppConfig), and
 * whichever runs last wins.
 */
package me.melnedor.base.presenters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.DniAlreadyTakenException;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.appconfig.RegisterFormFields;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.drawer.Config;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.ProfileView;

public class ProfilePresenter {
    private ProfileView view;

    private GoogleSignInClient mGoogleSignInClient;
    private GoogleSignInOptions mGoogleSignInOptions;

    private ArrayList<Commerce> stores;
    private ArrayList<Building> buildings;
    CoreWrapper coreWrapper;

    /**
     * Set by saveUserData and logout when they start, and cleared only by their success handlers
     * or handleSaveUserDataError, so neither can start while the other is pending.
     */
    private boolean savingData = false;

    public ProfilePresenter(ProfileView view, CoreWrapper coreWrapper)
    {
        this.view = view;
        this.coreWrapper = coreWrapper;
    }

    /**
     * Last step of deletion, run after the logout that follows a successful delete: the loading
     * dialog is replaced by the success dialog.
     */
    private Unit handleAccountDeleted(Unit it) {
        view.hideLoadingDialog();
        view.showDeleteUserAccountSuccessDialog();
        return Unit.INSTANCE;
    }

    /**
     * Runs when deleteAccount succeeds. It calls coreWrapper.logout directly rather than this
     * class's logout(), so savingData is untouched and the Firebase token and host logout steps
     * are not done here.
     */
    private Unit continueDeletingAccount(Unit it) {
        coreWrapper.logout(accountDeleted -> { return handleAccountDeleted(accountDeleted); });
        return Unit.INSTANCE;
    }

    /**
     * Reached through onDeleteAccountError; it only closes the loading dialog, and no message is
     * shown for the failure.
     */
    private Unit handleDeleteAccountError(Throwable error) {
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    /**
     * A non-null token is taken to mean an open Facebook session, which the view closes; null
     * leaves nothing to do.
     */
    private Unit handleFacebookToken(String token) {
        if (token != null)
            view.closeFacebookSession();
        return Unit.INSTANCE;
    }

    /**
     * The same rule applies for Google: only a non-null token leads to googleSignOut.
     */
    private Unit handleGoogleToken(String token) {
        if (token != null)
            googleSignOut();
        return Unit.INSTANCE;
    }

    /**
     * Opens the tally URL titled with the localized preferences string. Unlike updateFormButton,
     * it checks neither null, empty nor enabled here.
     */
    private Unit openPreferencesFromConfig(AppConfiguration appConfiguration) {
        openUrl(appConfiguration.modules.tally.url,
                view.getActivityContext().getResources().getString(R.string.my_preferences));
        return Unit.INSTANCE;
    }

    /**
     * Undoes the state set at the start of saveUserData. Only DniAlreadyTakenException gets its
     * own view message; any other error just closes the dialog.
     */
    private Unit handleSaveUserDataError(Throwable error) {
        savingData = false;
        view.setSavingData(false);
        view.hideLoadingDialog();

        if (error instanceof DniAlreadyTakenException) {
            view.onDniAlreadyTakenError();
        }
        return Unit.INSTANCE;
    }

    private Unit updateFormButton(AppConfiguration appConfiguration) {
        // True only for a non-null, non-empty URL with enabled set. For example, url "" with
        // enabled true gives false, and a set url with enabled false also gives false.
        boolean visible = !(appConfiguration.modules.tally.url == null
                || appConfiguration.modules.tally.url.isEmpty()) && appConfiguration.modules.tally.enabled;
        view.showFormButton(visible);
        return Unit.INSTANCE;
    }

    /**
     * The three CoreWrapper calls are issued one after another without being chained. Only the
     * delete's success path leads on to logout and the success dialog, and its failure goes to
     * ProfileErrorCallback.
     */
    public void deleteAccount() {
        view.showLoadingDialog();
        coreWrapper.getFacebookToken(token -> { return handleFacebookToken(token); });
        coreWrapper.getGoogleToken(token -> { return handleGoogleToken(token); });
        coreWrapper.deleteAccount(
                result -> { return continueDeletingAccount(result); },
                new ProfileErrorCallback(this));
    }

    // Entry point for the callback class handed to CoreWrapper
    public static Unit onDeleteAccountError(ProfilePresenter presenter, Throwable error) {
        return presenter.handleDeleteAccountError(error);
    }

    /**
     * Auxiliary method to sign out from the google account.
     */
    private void googleSignOut() {
        // The options use the web client id read from resources as the server client id.
        mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(view.getContext().getString(R.string.web_client_id))
                .requestEmail()
                .build();
        // A new client bound to the activity context is built on every sign-out and replaces any
        // stored earlier.
        mGoogleSignInClient = GoogleSignIn.getClient(view.getActivityContext(), mGoogleSignInOptions);
        // The completion listener is empty, so the sign-out result is not checked.
        mGoogleSignInClient.signOut().addOnCompleteListener(view.getActivityContext(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {}
        });
    }

    public void formButtonPressed() {
        // The configuration is fetched anew on each press before the preferences page opens.
        coreWrapper.getAppConfiguration(appConfiguration -> { return openPreferencesFromConfig(appConfiguration); });
    }

    public void getStores()
    {
        // Passes the current time and null as the last argument; only the success lambda updates
        // the view.
        coreWrapper.getStores(Calendar.getInstance(), loadedStores -> {
            view.setStores(loadedStores);
            return Unit.INSTANCE;
        }, null);
    }

    public void getUserData() {
        coreWrapper.getUserData(user -> {
           view.onUserDataLoaded(user);
           return Unit.INSTANCE;
        });
    }


    public void loadAppConfig() {
        coreWrapper.getAppConfiguration(appConfiguration -> {
            // The policies link is shown only for a non-empty URL; nothing here hides it
            // otherwise.
            if (appConfiguration.policiesUrl != null && !appConfiguration.policiesUrl.isEmpty()) {
                view.showPoliciesUrl();
            }

            // The view receives the form fields even when they are null, but manageUserFields runs
            // only for a non-null config.
            view.loadRegisterFormFields(appConfiguration.modules.registerFormFields);
            RegisterFormFields formConfig = appConfiguration.modules.registerFormFields;

            if(formConfig != null){
                manageUserFields(formConfig);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * For each remote entry present, the field is hidden when not visible, then its mandatory flag
     * is set. A null entry leaves that field as resources or earlier calls left it. The building
     * field has no remote entry and always follows resources.
     */
    private void manageUserFields(RegisterFormFields formConfig){
        if(formConfig.registerName != null){
            if(!formConfig.registerName.visible)
                view.hideNameField();
            view.mandatoryName(formConfig.registerName.mandatory);
        }

        if(formConfig.registerLastName != null){
            if(!formConfig.registerLastName.visible)
                view.hideLastnameField();
            view.mandatoryLastName(formConfig.registerLastName.mandatory);
        }

        if(formConfig.registerZipCode != null){
            if(!formConfig.registerZipCode.visible)
                view.hidePostalCodeField();
            view.mandatoryPostalCode(formConfig.registerZipCode.mandatory);
        }

        if(formConfig.registerGender != null){
            if(!formConfig.registerGender.visible)
                view.hideGenderField();
            view.mandatoryGender(formConfig.registerGender.mandatory);
        }

        if(formConfig.registerBirthDate != null){
            if(!formConfig.registerBirthDate.visible)
                view.hideBirthdayField();
            view.mandatoryDateOfBirth(formConfig.registerBirthDate.mandatory);
        }

        if(formConfig.registerVisitType != null){
            if(!formConfig.registerVisitType.visible)
                view.hideVisitTypeField();
            view.mandatoryVisitType(formConfig.registerVisitType.mandatory);
        }

        if(formConfig.registerPhone != null){
            if(!formConfig.registerPhone.visible)
                view.hidePhoneField();
            view.mandatoryRegisterPhone(formConfig.registerPhone.mandatory);
        }

        if(formConfig.registerVatNumber != null){
            if(!formConfig.registerVatNumber.visible)
                view.hideVATField();
            view.mandatoryVat(formConfig.registerVatNumber.mandatory);
        }

        // A false resource hides the building field; a true one leaves it as it is, since nothing
        // here shows it.
        if(ProfileResources.readBoolean(view,
                R.bool.field_building_ref_visible) == false){
            view.hideBuildingField();
        }

        // The mandatory flag is set either way, so an earlier value is always overwritten.
        if(ProfileResources.readBoolean(view,
                R.bool.field_building_ref_mandatory) == true){
            view.mandatoryBuilding(true);
        }
        else{
            view.mandatoryBuilding(false);
        }
    }

    //opens the given url in a UrlFragment
    private void openUrl(String url, String title) {
        // UrlFragment receives the URL under "url" and the title under "name".
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", title);

        // The hosting activity must implement FragmentListener, or the cast below throws
        // ClassCastException.
        Fragment fragment = new UrlFragment();
        fragment.setArguments(bundle);

        ((FragmentListener)view.getActivity()).launchFragment(fragment, true, false,0);
    }

    //call the function to executed the logout case
    public void logout(){
        // Returns silently while a save or logout is pending, so a double tap issues only one
        // logout.
        if (savingData) return;
        savingData = true;
        view.showLoadingDialog();
        // The lambda resolves to the private logout(Unit) overload, which clears savingData.
        coreWrapper.logout(result -> { return logout(result); });
    }

    /**
     * Every mandatory flag is written from resources, including false values. Calling this after
     * loadAppConfig's callback overwrites the remote flags, and calling it before lets them win.
     */
    public void mandatoryFields()
    {
        //name
        if(ProfileResources.readBoolean(view,
                R.bool.field_name_mandatory))
        {
            view.mandatoryName(true);
        }
        else{
            view.mandatoryName(false);
        }

        //lastname
        if(ProfileResources.readBoolean(view,
                R.bool.field_lastname_mandatory))
        {
            view.mandatoryLastName(true);
        }
        else{
            view.mandatoryLastName(false);
        }


        //postal code
        if(ProfileResources.readBoolean(view,
                R.bool.field_postal_code_mandatory))
        {
            view.mandatoryPostalCode(true);
        }
        else{
            view.mandatoryPostalCode(false);
        }



        //gender
        if(ProfileResources.readBoolean(view,
                R.bool.field_gender_mandatory))
        {
            view.mandatoryGender(true);
        }
        else{
            view.mandatoryGender(false);
        }


        //dob
        if(ProfileResources.readBoolean(view,
                R.bool.field_date_of_birth_mandatory))
        {
            view.mandatoryDateOfBirth(true);
        }
        else{
            view.mandatoryDateOfBirth(false);
        }

        //martial status
        if(ProfileResources.readBoolean(view,
                R.bool.field_martial_status_mandatory))
        {
            // The visit type field is driven by the field_martial_status_mandatory resource.
            view.mandatoryVisitType(true);
        }
        else{
            view.mandatoryVisitType(false);
        }

        //phone
        if(ProfileResources.readBoolean(view,
                R.bool.field_phone_mandatory))
        {
            view.mandatoryRegisterPhone(true);
        }
        else{
            view.mandatoryRegisterPhone(false);
        }

        //vat
        if(ProfileResources.readBoolean(view,
                R.bool.field_vat_mandatory))
        {
            view.mandatoryVat(true);
        }
        else{
            view.mandatoryVat(false);
        }


        if(ProfileResources.readBoolean(view,
                R.bool.field_building_ref_mandatory)){
            view.mandatoryBuilding(true);
        }
        else{
            view.mandatoryBuilding(false);
        }
    }

    public void saveUserData(User userData) {
        // A call made while saving is ignored, not queued, and the caller gets no signal.
        if (!savingData) {
            savingData = true;
            view.setSavingData(true);
            view.showLoadingDialog();

            // The save result is ignored; success resets the saving state, tells the view, then
            // reloads Config's dynamic menu entries.
            coreWrapper.saveUserData(userData, __ -> {
                savingData = false;
                view.setSavingData(false);
                view.hideLoadingDialog();
                view.onUserDataSet();
                Config.getInstance(view.getActivityContext(), coreWrapper)
                        .loadDynamicMenuEntries();
                return Unit.INSTANCE;
            }, error -> { return handleSaveUserDataError(error); });
        }
    }

    public void showForm() {
        // Visibility is recomputed from the current configuration on every call.
        coreWrapper.getAppConfiguration(appConfiguration -> { return updateFormButton(appConfiguration); });
    }

    /**
     * Success handler of the public logout(). It deletes the Firebase Cloud Messaging registration
     * token, then asks the host activity, which must implement FragmentListener, to finish the
     * logout.
     */
    private Unit logout(Unit it) {
        savingData = false;
        view.hideLoadingDialog();

        FirebaseMessaging.getInstance().deleteToken();
        ((FragmentListener)view.getActivityContext()).logout();

        return Unit.INSTANCE;
    }

    /**
     * Only hides fields whose resource is false. It never shows a field, so fields hidden by an
     * earlier call stay hidden.
     */
    public void toggleFields()
    {
        if(ProfileResources.readBoolean(view,
                R.bool.field_name_visible) == false){
            view.hideNameField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_lastname_visible) == false){
            view.hideLastnameField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_postal_code_visible) == false){
            view.hidePostalCodeField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_gender_visible) == false){
            view.hideGenderField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_date_of_birth_visible) == false){
            view.hideBirthdayField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_martial_status_visible) == false){
            view.hideVisitTypeField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_phone_visible) == false){
            view.hidePhoneField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_vat_visible) == false){
            view.hideVATField();
        }

        if(ProfileResources.readBoolean(view,
                R.bool.field_building_ref_visible) == false){
            view.hideBuildingField();
        }
    }

    public void onViewCreated() {
    }
}
