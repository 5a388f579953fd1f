/*
 * Shows the signed-in user's profile as an editable form and sends changes back through
 * ProfilePresenter, which this fragment drives and which calls it back through the ProfileView
 * methods. onCreateView binds the views and asks the presenter for app config, stores and its view
 * setup; the presenter then marks fields mandatory or hidden, delivers the user to
 * onUserDataLoaded and the store list to setStores. Saving runs saveData: checkFields validates
 * the inputs against RegisterFormFields, a change check compares them with userPresentation, and
 * only when something differs are the values written into that User and passed to
 * presenter.saveUserData. The fragment shares state between these steps: the loaded User, the
 * picked option indices, the chosen store or building and the savingData and formFilled flags. The
 * user must be loaded before a save, but stores and user data may arrive in either order.
 */
package me.melnedor.base.fragments.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.data.parser.exception.NonIso8601CompliantFormatException
import com.zenrezo.core.data.parser.utils.date.DateParser
import com.zenrezo.core.data.parser.utils.date.Rfc3339DateParser
import com.zenrezo.core.data.rest.EnvironmentManager
import com.zenrezo.core.data.utils.facebook.FacebookSessionListener
import com.zenrezo.core.data.utils.facebook.FacebookPresenter
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.RegisterFormFields
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.location.Building

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

import me.melnedor.base.R
import me.melnedor.base.activities.BuildingsActivity
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.activities.PasswordChangeActivity
import me.melnedor.base.common.ContextWrapperUtils
import me.melnedor.base.common.DateUtils
import me.melnedor.base.common.ImageUtils
import me.melnedor.base.common.SharedPreferencesWrapper
import me.melnedor.base.common.WorkAroundUtils
import me.melnedor.base.common.widgets.LazyDatePicker
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.fragments.BaseFragment
import me.melnedor.base.hidden_menu.HiddenMenu
import me.melnedor.base.interfaces.FragmentListener
import me.melnedor.base.interfaces.ProfileView
import me.melnedor.base.presenters.ProfilePresenter
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptanceActivity
import me.melnedor.base.privacy.PrivacyPoliciesActivity

import org.joda.time.base.BaseDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Hilt injects coreWrapper and environmentManager into this fragment before onCreate runs, so
 * onCreate can already pass coreWrapper to ProfilePresenter.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), ProfileView, FacebookSessionListener {

    companion object {
        private val rfc3339parser: DateParser = Rfc3339DateParser()
        /**
         * Request code used by both startActivityForResult calls in onClick and matched in
         * onActivityResult; any other request code is ignored.
         */
        private const val BUILDING_TAG = 9999
        /**
         * Extra keys under which BuildingsActivity returns the chosen Building or Commerce in its
         * result Intent.
         */
        private const val BUILDING = "building"
        private const val STORE = "store"
        /**
         * Extra keys under which the full building or store list is sent to BuildingsActivity.
         */
        private const val BUILDINGS = "buildings"
        private const val STORES = "stores"
        /**
         * Used together by checkIfOpenLogger: the hidden menu opens after 14 email taps, each one
         * at most 2 seconds after the previous tap.
         */
        private const val TAPS_TO_OPEN_LOG = 14
        private const val MAX_SECS_TO_RESET_TAP_COUNT = 2
    }

    /** Internal objects */
    private lateinit var presenter: ProfilePresenter
    /**
     * Set on every onUserDataLoaded call; saveData, nameModified and the GDPR click all read it,
     * so the GDPR click and setStores check isInitialized first.
     */
    private lateinit var userPresentation: User
    /**
     * Captured in onCreateView, so the hint, error and option methods that read it only work once
     * a view has been created.
     */
    private lateinit var cachedResources: Resources
    /**
     * Created only when the Facebook login button is enabled in resources; it stays null
     * otherwise.
     */
    private var facebookPresenter: FacebookPresenter? = null

    /** View components **/
    private lateinit var nameText: EditText
    private lateinit var lastNameText: EditText
    private lateinit var postalCodeText: EditText
    private lateinit var saveButton: Button
    private lateinit var changeEnvironmentButton: Button
    private lateinit var privacyNotice: LinearLayout
    private lateinit var userSex: TextView
    private lateinit var maritalStatusText: TextView
    private lateinit var vatText: TextView
    private lateinit var phoneText: TextView
    private lateinit var emailText: TextView
    private lateinit var formButton: TextView
    private lateinit var birthdayText: LazyDatePicker
    private lateinit var registerBuilding: TextView
    private lateinit var passwordChangeButton: TextView
    private lateinit var checksGDPR: LinearLayout
    private lateinit var socialMediaFeedButton: LinearLayout
    private lateinit var deleteAccount: LinearLayout

    @Inject
    lateinit var coreWrapper: CoreWrapper

    @Inject
    lateinit var environmentManager: EnvironmentManager

    /** User choices */
    private var pickedSexStatus: Int = 0
    /**
     * Set to true by optionPicked. Because onUserDataLoaded always calls optionPicked for gender
     * and visit type, both flags are true once the form has been filled, and the mandatory-pick
     * checks pass from then on.
     */
    private var userHasPickedSexStatus: Boolean = false
    private var userHasPickedMaritalStatus: Boolean = false
    private var pickedMaritalStatus: Int = 0
    /**
     * Birth date as a yyyy-MM-dd string, taken from the loaded user or produced from the picker in
     * saveData; wasBirthdayPicked tests it for null.
     */
    private var birthdayCalendar: String? = null
    /**
     * Only one of selectedBuilding and selectedStore is used, as chosen by showFavoriteCommerce;
     * each stays null until a list match or a picker result sets it.
     */
    private var selectedBuilding: Building? = null
    private var selectedStore: Commerce? = null
    /**
     * Read from shared preferences in building mode; while it is null, tapping the building field
     * does nothing.
     */
    private var buildings: List<Building>? = null
    /**
     * Read once in onCreate. When true the building field picks a Commerce from stores; when false
     * it picks a Building from buildings.
     */
    private var showFavoriteCommerce: Boolean = false
    private var stores: List<Commerce>? = null

    /**
     * Stays null until loadRegisterFormFields runs; while null, checkFields runs no checks and
     * returns true.
     */
    private var registerFormFields: RegisterFormFields? = null
    /**
     * Guards saveData against double submits. It is set before validation and cleared on a
     * validation failure, when there are no changes, or through setSavingData.
     */
    private var savingData: Boolean = false
    /**
     * Makes onUserDataLoaded fill the form only once per view, so later reloads from onResume
     * don't overwrite what the user typed. onDestroyView resets it.
     */
    private var formFilled: Boolean = false

    /** Log register */
    private var tapCount = 0
    private var lastTapTime: Long = 0

    /**
     * The dialog passes the index of the tapped item as which. That index goes straight to
     * optionPicked, so item order here must match the cases there.
     */
    private val dialogMaritalStatusPicker =
        DialogInterface.OnClickListener { dialog, which ->
            optionPicked(R.id.register_marital_status, which)
        }

    private val dialogSexStatusPicker =
        DialogInterface.OnClickListener { dialog, which ->
            optionPicked(R.id.register_sex, which)
        }

    /**
     * Replaces any earlier config; the next checkFields call validates against the latest value.
     */
    override fun loadRegisterFormFields(registerFormFields: RegisterFormFields) {
        this.registerFormFields = registerFormFields
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists because onCreateView already branches on it to load either
        // stores or buildings.
        showFavoriteCommerce = resources.getBoolean(R.bool.show_commerces_instead_of_buildings)
        savingData = false
        // Created in onCreate because onCreateView calls loadAppConfig, getStores and
        // onViewCreated on it.
        presenter = ProfilePresenter(this, coreWrapper)
        if (resources.getBoolean(R.bool.login_facebook_login_button_enabled)) {
            facebookPresenter = getFacebookPresenter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.profile, container, false)
        // Cached here so the presenter callbacks that set hints and errors can reach resources
        // through this field.
        cachedResources = resources
        nameText = view.findViewById<EditText>(R.id.register_name)!!
        WorkAroundUtils.setPadding(nameText, R.dimen.edittext_padding)
        lastNameText = view.findViewById<EditText>(R.id.register_lastname)!!
        WorkAroundUtils.setPadding(lastNameText, R.dimen.edittext_padding)
        postalCodeText = view.findViewById<EditText>(R.id.register_postal_code)!!
        WorkAroundUtils.setPadding(postalCodeText, R.dimen.edittext_padding)
        userSex = view.findViewById<TextView>(R.id.register_sex)!!
        // The fragment itself is the click listener; onClick routes each view id to its handler.
        userSex.setOnClickListener(this)
        maritalStatusText = view.findViewById<TextView>(R.id.register_marital_status)!!
        birthdayText = view.findViewById<LazyDatePicker>(R.id.user_data_date_of_birth_picker)!!
        // The latest allowed birthday is today minus register_birthday_min_age years. With a
        // minimum age of 18, for example, no date later than 18 years ago can be picked.
        birthdayText.setMaxDate(
            DateUtils.getCalendar(
                Date(),
                resources.getInteger(R.integer.register_birthday_min_age) * -1,
                Calendar.YEAR
            ).time
        )
        // The earliest allowed birthday is today minus register_birthday_max_age years, so the
        // picker range runs from max age back to min age.
        birthdayText.setMinDate(
            DateUtils.getCalendar(
                Date(),
                resources.getInteger(R.integer.register_birthday_max_age) * -1,
                Calendar.YEAR
            ).time
        )
        birthdayText.setDateFormat(LazyDatePicker.DateFormat.DD_MM_YYYY)
        birthdayText.setTextColor(resources.getColor(R.color.colorMainSoft))
        // compoundDrawables index 2 is the right-hand drawable of the marital status field, and it
        // gets the arrow tint.
        ImageUtils.setDefaultColorFilter(
            context,
            maritalStatusText.compoundDrawables[2],
            R.color.edittext_transparent_inside_placeholder_login_down_arrow
        )
        maritalStatusText.setOnClickListener(this)
        phoneText = view.findViewById<TextView>(R.id.register_phone)!!
        vatText = view.findViewById<TextView>(R.id.register_vat)!!
        registerBuilding = view.findViewById<TextView>(R.id.register_building)!!
        registerBuilding.setOnClickListener(this)
        saveButton = view.findViewById<Button>(R.id.register_save_button)!!
        saveButton.setOnClickListener(this)
        changeEnvironmentButton = view.findViewById<Button>(R.id.environment_manager)!!
        changeEnvironmentButton.setOnClickListener(this)
        // The environment switcher is shown only when the environment_button_enabled resource is
        // true.
        changeEnvironmentButton.visibility =
            if (!resources.getBoolean(R.bool.environment_button_enabled)) View.GONE else View.VISIBLE
        formButton = view.findViewById<TextView>(R.id.form_button)!!
        formButton.setOnClickListener(this)
        passwordChangeButton = view.findViewById<TextView>(R.id.register_change_password)!!
        passwordChangeButton.setOnClickListener(this)
        privacyNotice = view.findViewById<LinearLayout>(R.id.register_privacy_notice)!!
        privacyNotice.setOnClickListener(this)

        // Asks the presenter for the app config. The register form fields and mandatory flags
        // reach this fragment through the ProfileView callbacks.
        presenter.loadAppConfig()
        emailText = view.findViewById<TextView>(R.id.register_email)!!
        // The email row stays invisible until onUserDataLoaded finds a non-null email, so it can't
        // be tapped before then.
        emailText.visibility = View.INVISIBLE
        // Tapping the email repeatedly opens the hidden menu
        emailText.setOnClickListener { v ->
            if (checkIfOpenLogger()) {
                // The cast to MainActivity assumes this fragment is hosted there; any other host
                // throws ClassCastException.
                HiddenMenu.showHiddenMenu(activity)
                (activity as MainActivity).setHiddenMenuShown(true)
            }
        }

        // Stores come asynchronously through setStores, while buildings are read right away from
        // shared preferences.
        if (showFavoriteCommerce) {
            presenter.getStores()
        } else {
            buildings = SharedPreferencesWrapper.getMainBuildings(context)
        }

        socialMediaFeedButton = view.findViewById<LinearLayout>(R.id.social_media_feed)!!
        socialMediaFeedButton.setOnClickListener(this)

        checksGDPR = view.findViewById<LinearLayout>(R.id.checks_GDPR)!!
        checksGDPR.setOnClickListener(this)

        deleteAccount = view.findViewById<LinearLayout>(R.id.deleteAccount)!!
        deleteAccount.setOnClickListener(this)


        // Call the presenter's onViewCreated
        presenter.onViewCreated()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // User data is reloaded on every resume, so consents saved on the policies screen are
        // kept. The form is filled once per view, so picks and typed edits survive returning from
        // the picker or password screens.
        presenter.getUserData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the next view created for this fragment fill its form again from user data.
        formFilled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the building picker changes the selection; a cancel keeps the
        // previous store or building.
        if (requestCode == BUILDING_TAG) {
            if (resultCode == Activity.RESULT_OK) {
                if (showFavoriteCommerce) {
                    // The result must carry the extra under STORE or BUILDING, depending on the
                    // mode; the !! operators throw if the Intent or extra is missing.
                    val savedStore = data!!.extras!!.getParcelable<Commerce>(STORE)
                    selectedStore = savedStore
                    registerBuilding.text = savedStore!!.name
                } else {
                    val savedBuilding = data!!.extras!!.getParcelable<Building>(BUILDING)
                    selectedBuilding = savedBuilding
                    registerBuilding.text = savedBuilding!!.name
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.register_save_button -> saveData()
            // The environment picker needs the host activity as its dialog context;
            // activityContext is null when the fragment isn't attached.
            R.id.environment_manager -> changeEnvironment(activityContext!!)
            R.id.register_privacy_notice -> startActivity(PrivacyPoliciesActivity.getCallingIntent(activityContext))
            R.id.register_sex -> {
                // Item order defines the indices 0 to 3 that optionPicked and saveData use;
                // changing it shifts the mapping to R.array.sex_api_values.
                val yourPickerArray = arrayOf(
                    resources.getString(R.string.user_gender_no_reply),
                    resources.getString(R.string.user_gender_man),
                    resources.getString(R.string.user_gender_woman),
                    resources.getString(R.string.user_gender_other)
                )
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.register_sex_new)
                    .setItems(yourPickerArray, dialogSexStatusPicker)
                builder.show()
            }
            R.id.register_marital_status -> {
                // Same index contract as the gender dialog, here for
                // R.array.marital_status_api_values.
                val yourPickerArray = arrayOf(
                    resources.getString(R.string.user_relationship_status_no_reply),
                    resources.getString(R.string.user_relationship_status_single),
                    resources.getString(R.string.user_relationship_status_partner),
                    resources.getString(R.string.user_relationship_status_family)
                )
                val builderRelation = AlertDialog.Builder(activity)
                builderRelation.setTitle(R.string.register_marital_status)
                    .setItems(yourPickerArray, dialogMaritalStatusPicker)
                builderRelation.show()
            }
            R.id.form_button -> presenter.formButtonPressed()
            // The host activity must implement FragmentListener, because the cast throws
            // otherwise.
            R.id.register_change_password -> (activity as FragmentListener).launchActivity(PasswordChangeActivity::class.java,null)
            R.id.register_building -> {
                if (showFavoriteCommerce) {
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // takes an ArrayList, not a List.
                    if (stores != null) {
                        val intent = Intent(activity, BuildingsActivity::class.java)
                        // Nothing happens until the list has loaded.
                        intent.putParcelableArrayListExtra(STORES, ArrayList(stores!!))
                        startActivityForResult(intent, BUILDING_TAG)
                    }
                } else {
                    if (buildings != null) {
                        val intent = Intent(activity, BuildingsActivity::class.java)
                        // The tap is ignored while the list is null.
                        intent.putParcelableArrayListExtra(BUILDINGS, ArrayList(buildings!!))
                        startActivityForResult(intent, BUILDING_TAG)
                    }
                }
            }
            // The policies screen needs the user's email, so the tap is ignored until
            // onUserDataLoaded has set userPresentation.
            R.id.checks_GDPR -> if (::userPresentation.isInitialized) startActivity(PoliciesAndPermissionsAcceptanceActivity.getCallingIntent(
                activityContext,
                userPresentation.email,
                true,
                PoliciesAndPermissionsAcceptanceActivity.ActivityMode.PROFILE))
            // Clicks on the social media feed row are consumed here and do nothing.
            R.id.social_media_feed -> {}
            R.id.deleteAccount -> {
                // The first listener does nothing; the second calls presenter.deleteAccount, whose
                // success comes back through showDeleteUserAccountSuccessDialog.
                DialogWrapper.showQuestionDialog(context,getString(R.string.token_error_notice_title), getString(R.string.profile_delete_account_alert), getString(R.string.buttons_ok),
                    getString(R.string.login_cancel_register),
                    DialogInterface.OnClickListener { _, _ -> /* Do nothing */ },
                    DialogInterface.OnClickListener { _, _ ->
                        presenter.deleteAccount()
                    })
            }
            else -> super.onClick(view)
        }
    }

    /**
     * Clears the shared FacebookPresenter instance and logs out of the Facebook SDK, but only when
     * the Facebook button is enabled in resources.
     */
    override fun closeFacebookSession() {
        if (resources.getBoolean(R.bool.login_facebook_login_button_enabled)) {
            FacebookPresenter.instance = null
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Returns null while the fragment is detached, so callers that use !! on it rely on being
     * called while attached.
     */
    override fun getActivityContext(): Activity? = activity

    /**
     * Each hide*Error method clears the error that the matching show*Error method set; checkFields
     * calls them when a field passes.
     */
    fun hideBirthdayDateError() {
        birthdayText.setError(null)
    }

    /**
     * The hide*Field callbacks remove a field from the layout with GONE, so it takes no space.
     */
    override fun hideBirthdayField() {
        birthdayText.visibility = View.GONE
    }

    fun hideBuildingError() {
        registerBuilding.error = null
    }

    override fun hideBuildingField() {
        registerBuilding.visibility = View.GONE
    }

    override fun hideGenderField() {
        userSex.visibility = View.GONE
    }

    fun hideGenreError() {
        userSex.error = null
    }

    fun hideLastNameError() {
        lastNameText.error = null
    }

    override fun hideLastnameField() {
        lastNameText.visibility = View.GONE
    }

    override fun hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog()
    }

    fun hideNameError() {
        nameText.error = null
    }

    override fun hideNameField() {
        nameText.visibility = View.GONE
    }

    fun hidePhoneError() {
        phoneText.error = null
    }

    override fun hidePhoneField() {
        phoneText.visibility = View.GONE
    }

    override fun hidePostalCodeField() {
        postalCodeText.visibility = View.GONE
    }

    fun hideStoreError() {
        registerBuilding.error = null
    }

    override fun hideVATField() {
        vatText.visibility = View.GONE
    }

    fun hideVatError() {
        vatText.error = null
    }

    fun hideVisitTypeError() {
        maritalStatusText.error = null
    }

    override fun hideVisitTypeField() {
        maritalStatusText.visibility = View.GONE
    }

    fun hideZipCodeError() {
        postalCodeText.error = null
    }

    /**
     * In store mode the hint uses loyalty_shop, in building mode register_building; when not
     * mandatory, a space and register_optional are appended, e.g. "<building text> <optional
     * text>".
     */
    override fun mandatoryBuilding(isMandatory: Boolean) {
        if (isMandatory) {
            if (showFavoriteCommerce) {
                registerBuilding.hint = cachedResources.getString(R.string.loyalty_shop)
            } else {
                registerBuilding.hint = cachedResources.getString(R.string.register_building)
            }
        } else {
            if (showFavoriteCommerce) {
                val messageBuilding = StringBuilder()
                registerBuilding.hint =
                    messageBuilding.append(cachedResources.getString(R.string.loyalty_shop))
                        .append(" ")
                        .append(cachedResources.getString(R.string.register_optional))
                        .toString()
            } else {
                val messageBuilding = StringBuilder()
                registerBuilding.hint =
                    messageBuilding.append(cachedResources.getString(R.string.register_building))
                        .append(" ")
                        .append(cachedResources.getString(R.string.register_optional))
                        .toString()
            }
        }
    }

    /**
     * Same pattern as the other mandatory* methods: the label alone when required, or the label
     * plus a space and register_optional.
     */
    override fun mandatoryDateOfBirth(isMandatory: Boolean) {
        if (isMandatory) {
            birthdayText.setHint(cachedResources.getString(R.string.register_birthday))
        } else {
            val message = StringBuilder()
            birthdayText.setHint(
                message.append(cachedResources.getString(R.string.register_birthday))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
            )
        }
    }

    override fun mandatoryGender(isMandatory: Boolean) {
        if (isMandatory) {
            userSex.hint = cachedResources.getString(R.string.register_sex_new)
        } else {
            val messageSex = StringBuilder()
            userSex.hint =
                messageSex.append(cachedResources.getString(R.string.register_sex_new))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    override fun mandatoryLastName(isMandatory: Boolean) {
        if (isMandatory) {
            lastNameText.hint = cachedResources.getString(R.string.register_surname)
        } else {
            val message = StringBuilder()
            lastNameText.hint =
                message.append(cachedResources.getString(R.string.register_surname))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    override fun mandatoryName(isMandatory: Boolean) {
        if (isMandatory) {
            nameText.hint = cachedResources.getString(R.string.register_name)
        } else {
            val message = StringBuilder()
            nameText.hint =
                message.append(cachedResources.getString(R.string.register_name))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    override fun mandatoryPostalCode(isMandatory: Boolean) {
        if (isMandatory) {
            postalCodeText.hint = cachedResources.getString(R.string.register_postal_code)
        } else {
            val message = StringBuilder()
            postalCodeText.hint =
                message.append(cachedResources.getString(R.string.register_postal_code))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    override fun mandatoryRegisterPhone(isMandatory: Boolean) {
        if (isMandatory) {
            phoneText.hint = cachedResources.getString(R.string.register_phone)
        } else {
            val message = StringBuilder()
            phoneText.hint =
                message.append(cachedResources.getString(R.string.register_phone))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    override fun mandatoryVat(isMandatory: Boolean) {
        if (isMandatory) {
            vatText.hint = cachedResources.getString(R.string.register_vat)
        } else {
            val message = StringBuilder()
            vatText.hint =
                message.append(cachedResources.getString(R.string.register_vat))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    /**
     * The visit type is shown and picked through maritalStatusText and the marital status strings.
     */
    override fun mandatoryVisitType(isMandatory: Boolean) {
        if (isMandatory) {
            maritalStatusText.hint =
                cachedResources.getString(R.string.register_marital_status)
        } else {
            val message = StringBuilder()
            maritalStatusText.hint =
                message.append(cachedResources.getString(R.string.register_marital_status))
                    .append(" ")
                    .append(cachedResources.getString(R.string.register_optional))
                    .toString()
        }
    }

    /**
     * The shared error dialogs need the host activity; each shows a fixed title and message from
     * resources.
     */
    override fun onClientError() {
        DialogWrapper.showAlertDialog(
            activity,
            R.string.error_dialog_title,
            R.string.client_error
        )
    }

    override fun onFacebookEmailPermissionMissing() {

    }

    fun onFacebookSessionClosed() {

    }

    override fun onFacebookSessionOpened(email: String) {

    }

    override fun onDniAlreadyTakenError() {
        DialogWrapper.showAlertDialog(
            activity,
            R.string.info_dialog_title,
            R.string.dni_duplicated_error
        )
    }

    override fun onServerError() {
        DialogWrapper.showAlertDialog(
            activity,
            R.string.error_dialog_title,
            R.string.unexpected_error
        )
    }

    /**
     * Keeps the freshest User on every call, even when the form is already filled, so saveData
     * compares against the latest server values.
     */
    override fun onUserDataLoaded(user: User) {
        userPresentation = user
        // Return early after the first fill of this view so that reloads don't overwrite unsaved
        // edits.
        if (formFilled) return
        formFilled = true
        // Null fields leave the EditText as it is rather than clearing it.
        user.name?.let { nameText.setText(it) }
        user.lastName?.let { lastNameText.setText(it) }
        user.zipCode?.let { postalCodeText.setText(it) }
        // Maps the user's gender to its api code and finds that code's index in
        // R.array.sex_api_values. If no entry matches, index 0 is used.
        val userGender = user.gender
        if (userGender != null) {
            var selectedIndex = 0
            val genderApiValues =
                resources.getStringArray(R.array.sex_api_values)
            val userGenreValue = genderApiValue(userGender)
            // The loop doesn't stop at the first hit, so if a code appears twice the last index
            // wins.
            for (i in genderApiValues.indices) {
                if (userGenreValue == genderApiValues[i]) {
                    selectedIndex = i // This is how we detect which is selected by the user data
                }
            }
            // optionPicked also sets userHasPickedSexStatus, so a user loaded from the server
            // counts as having picked a gender.
            this.optionPicked(R.id.register_sex, selectedIndex)
        } else {
            optionPicked(
                R.id.register_sex,
                0
            ) // In case the user doesn't have any gender value
        }
        val userVisitType = user.typeOfVisit
        if (userVisitType != null) {
            var selectedIndex = 0
            val visitTypeApiValues =
                resources.getStringArray(R.array.marital_status_api_values)
            // Same lookup as for gender, against R.array.marital_status_api_values.
            val userVisitTypeValue = visitTypeApiValue(userVisitType)
            for (i in visitTypeApiValues.indices) {
                if (userVisitTypeValue == visitTypeApiValues[i]) {
                    selectedIndex = i // This is how we detect which is selected by the user data
                }
            }
            this.optionPicked(R.id.register_marital_status, selectedIndex)
        } else {
            optionPicked(
                R.id.register_marital_status,
                0
            ) // In case the user doesn't have any marital status value
        }
        // The raw string is kept in birthdayCalendar and parsed only to set the picker; for
        // example, "1990-03-05" becomes the picker date 5 March 1990.
        val birthDate = user.birthDate
        if (birthDate != null) {
            birthdayCalendar = birthDate
            val correctDate = try {
                val jodaReturnedDate: BaseDateTime = DateTimeFormat.forPattern("yyyy-MM-dd")
                    .withLocale(Locale.getDefault())
                    .parseDateTime(birthDate)
                Date(jodaReturnedDate.millis)
            } catch (ex: IllegalArgumentException) {
                // A birth date not in yyyy-MM-dd form is rethrown as
                // NonIso8601CompliantFormatException, which this method doesn't catch.
                throw NonIso8601CompliantFormatException("Unrecognised time: $birthDate")
            }
            birthdayText.date = correctDate
        }
        // Only a non-null email makes the row visible, and that also enables the hidden-menu tap.
        user.email?.let {
            emailText.visibility = View.VISIBLE
            emailText.text = it
        }
        // Phone and VAT are set even when null, which leaves the fields empty.
        phoneText.text = user.phoneNumber
        vatText.text = user.vatNumber

        // listOfNotNull yields one element when fideliusId is set and none otherwise, so VAT is
        // locked only for users with that id.
        val accountIds = listOfNotNull(user.fideliusId)
        if (accountIds != null && accountIds.size > 0) { // VAT can't be changed while the user has account ids
            vatText.isEnabled = false
        }

        // If stores haven't arrived yet, setStores does this same matching later. Every match is
        // assigned, so the last one wins.
        if (showFavoriteCommerce) {
            if (stores != null) {
                for (currentStore in stores!!) {
                    if (currentStore.id == user.commerceId) {
                        registerBuilding.text = currentStore.name
                        selectedStore = currentStore
                    }
                }
            }
        } else {
            // Matching is by building id against user.buildingRef and only happens when both the
            // list and the reference exist.
            if (buildings != null && user.buildingRef != null) {
                for (currentBuilding in buildings!!) {
                    if (currentBuilding.id == user.buildingRef) {
                        registerBuilding.text = currentBuilding.name
                        selectedBuilding = currentBuilding
                    }
                }
            }
        }
    }

    override fun onUserDataSet() {
        // A successful save closes the profile by sending a back press to the host activity.
        activity!!.onBackPressed()
    }

    /**
     * Lets the presenter clear the double-submit guard once a save request finishes.
     */
    override fun setSavingData(savingData: Boolean) {
        this.savingData = savingData
    }

    /**
     * Covers stores arriving after the user. If the user isn't loaded yet, onUserDataLoaded does
     * the matching instead.
     */
    override fun setStores(stores: List<Commerce>?) {
        this.stores = stores

        if (stores != null && ::userPresentation.isInitialized && userPresentation.commerceId != null) {
            for (currentStore in stores) {
                if (currentStore.id == userPresentation.commerceId) {
                    registerBuilding.text = currentStore.name
                    selectedStore = currentStore
                }
            }
        }
    }

    fun showBirthdayDateNotSelectedError() {
        birthdayText.setError(cachedResources.getString(R.string.register_birthday_not_selected_error))
    }

    fun showBuildingError() {
        registerBuilding.error = cachedResources.getString(R.string.loyalty_register_building_error)
    }

    override fun showDeleteUserAccountSuccessDialog() {
        // Confirming the success dialog deletes the Firebase Messaging token and then logs out
        // through the unwrapped context.
        DialogWrapper.showAlertDialog(activity,
            R.string.token_error_notice_title,R.string.profile_delete_account_success ,
            DialogInterface.OnClickListener { dialog, which ->
                FirebaseMessaging.getInstance()
                    .deleteToken()
                ContextWrapperUtils.unwrap(requireContext()).logout()

            }
        )
    }

    /**
     * The message is chosen by DialogWrapper from the HTTP status code.
     */
    override fun showErrorFromHttpDialog(statusCode: Int) {
        DialogWrapper.showAlertDialogFromHttpStatus(activity, statusCode)
    }

    /**
     * Uses GONE rather than INVISIBLE so a hidden form button takes no space.
     */
    override fun showFormButton(shown: Boolean) {
        formButton.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun showGenreNotSelectedError() {
        userSex.error = cachedResources.getString(R.string.register_sex_error_new)
    }

    fun showLastNameMandatoryError() {
        lastNameText.error = cachedResources.getString(R.string.register_name_mandatory)
    }

    /**
     * The minimum length is passed as a format argument into register_name_error, and the same
     * text is used for both name fields.
     */
    fun showLastNameTooShortError(lastNameMinimumLength: Int) {
        lastNameText.error =
            cachedResources.getString(R.string.register_name_error, lastNameMinimumLength)
    }

    override fun showLoadingDialog() {
        DialogWrapper.showLoadingDialog(activity)
    }

    fun showNameMandatoryError() {
        nameText.error = cachedResources.getString(R.string.register_name_mandatory)
    }

    fun showNameTooShortError(nameMinimumLength: Int) {
        nameText.error =
            cachedResources.getString(R.string.register_name_error, nameMinimumLength)
    }

    fun showPhoneError() {
        phoneText.error = cachedResources.getString(R.string.register_phone_error)
    }

    /**
     * Reveals the privacy notice row; its click opens PrivacyPoliciesActivity.
     */
    override fun showPoliciesUrl() {
        privacyNotice.visibility = View.VISIBLE
    }

    fun showStoreError() {
        registerBuilding.error = cachedResources.getString(R.string.loyalty_register_shop_error)
    }

    fun showVatError() {
        vatText.error = cachedResources.getString(R.string.register_vat_error)
    }

    fun showVisitTypeNotSelectedError() {
        maritalStatusText.error =
            cachedResources.getString(R.string.register_marital_status_error)
    }

    fun showZipCodeNotValidError() {
        postalCodeText.error = cachedResources.getString(R.string.register_postal_code_error)
    }

    /**
     * True once birthdayCalendar is set, which happens in onUserDataLoaded from the stored date or
     * in saveData's conversion step after checkFields.
     */
    fun wasBirthdayPicked(): Boolean {
        return birthdayCalendar != null
    }

    private fun appHasMartialStatusFieldEnabled(): Boolean {
        return resources.getBoolean(R.bool.field_martial_status_visible)
    }

    private fun appHasPostalCodeFieldEnabled(): Boolean {
        return resources.getBoolean(R.bool.field_postal_code_visible)
    }

    /**
     * Offers the two environments by position: item 0 maps to defaultUrl and item 1 to
     * alternateUrl.
     */
    private fun changeEnvironment(context: Context) {
        val environmentArrayNames = arrayOf("DEV", "POCS")
        val environmentManager = environmentManager
        val defaultUrl = environmentManager.defaultUrl
        val urls = arrayOf(defaultUrl, environmentManager.alternateUrl)
        // With no stored "selected_url", the default URL counts as the current one.
        val currentUrl =
            environmentManager.sharedPreferences.getString("selected_url", defaultUrl) ?: defaultUrl
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.alert_change_environment)
        builder.setItems(environmentArrayNames) { _, pos ->
            val newUrl = urls[pos]
            // Picking the environment already in use does nothing; a new pick is stored under
            // "selected_url" before the presenter logs the user out.
            if (currentUrl != newUrl) {
                environmentManager.sharedPreferences.edit()
                    .putString("selected_url", newUrl)
                    .apply()
                presenter.logout()
            }
        }
        builder.show()
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields show errors
     * at once; the result is false if any check failed.
     */
    private fun checkFields(
        name: String?,
        lastName: String?,
        isGenderPicked: Boolean,
        isVisitTypePicked: Boolean,
        postalCode: String?,
        phone: String?,
        vat: String?,
        selectedStore: Commerce?,
        selectedBuilding: Building?,
        nameMinimumLength: Int
    ): Boolean {
        var result = true
        // Every check sits inside this let, so with no RegisterFormFields nothing is validated and
        // the method returns true.
        registerFormFields?.let {
            // A mandatory, visible name must reach nameMinimumLength. With a minimum of 2, for
            // example, "A" shows the too-short error.
            if (it.registerName?.mandatory == true && it.registerName.visible) {
                if (name == null) {
                    showNameMandatoryError()
                    result = false
                } else if (name.length >= nameMinimumLength) {
                    hideNameError()
                } else {
                    showNameTooShortError(nameMinimumLength)
                    result = false
                }
            } else {
                // An optional name may be empty, but if text is present it must still reach the
                // minimum length.
                if (name == null || name.isEmpty()) {
                    hideNameError()
                } else if (name.length >= nameMinimumLength) {
                    hideNameError()
                } else {
                    showNameTooShortError(nameMinimumLength)
                    result = false
                }
            }
            // The last name is checked against the same nameMinimumLength as the first name.
            it.registerLastName?.let { field ->
                if (field.mandatory && field.visible) {
                    if (lastName == null) {
                        showLastNameMandatoryError()
                        result = false
                    } else if (lastName.length >= nameMinimumLength) {
                        hideLastNameError()
                    } else {
                        showLastNameTooShortError(nameMinimumLength)
                        result = false
                    }
                } else {
                    if (lastName == null || lastName.isEmpty()) {
                        hideLastNameError()
                    } else if (lastName.length >= nameMinimumLength) {
                        hideLastNameError()
                    } else {
                        showLastNameTooShortError(nameMinimumLength)
                        result = false
                    }
                }
            }
            // The birth date, gender and visit type checks only ask whether a value exists; their
            // content isn't checked.
            it.registerBirthDate?.let { field ->
                if (field.mandatory && field.visible) {
                    if (wasBirthdayPicked()) {
                        hideBirthdayDateError()
                    } else {
                        showBirthdayDateNotSelectedError()
                        result = false
                    }
                }
            }
            it.registerGender?.let { field ->
                if (field.mandatory && field.visible) {
                    if (isGenderPicked) {
                        hideGenreError()
                    } else {
                        showGenreNotSelectedError()
                        result = false
                    }
                }
            }
            it.registerVisitType?.let { field ->
                if (field.mandatory && field.visible) {
                    if (isVisitTypePicked) {
                        hideVisitTypeError()
                    } else {
                        showVisitTypeNotSelectedError()
                        result = false
                    }
                }
            }
            // The postal code must fully match the register_postal_code_regex resource; the
            // pattern is compiled on each call.
            it.registerZipCode?.let { field ->
                if (field.mandatory && field.visible) {
                    if (postalCode != null) {
                        val doublePatternAllowed = Pattern.compile(
                            activityContext!!.resources
                                .getString(R.string.register_postal_code_regex)
                        )
                        // matches() needs the whole string to match the pattern, not just part of
                        // it.
                        if (!doublePatternAllowed.matcher(postalCode)
                                .matches()
                        ) {
                            showZipCodeNotValidError()
                            result = false
                        } else {
                            hideZipCodeError()
                        }
                    } else {
                        showZipCodeNotValidError()
                        result = false
                    }
                }
            }
            // A mandatory phone or VAT number only has to be non-empty; its format isn't checked.
            it.registerPhone?.let { field ->
                if (field.mandatory && field.visible) {
                    if (phone == null || phone.isEmpty()) {
                        showPhoneError()
                        result = false
                    } else {
                        hidePhoneError()
                    }
                }
            }
            it.registerVatNumber?.let { field ->
                if (field.mandatory && field.visible) {
                    if (vat == null || vat.isEmpty()) {
                        showVatError()
                        result = false
                    } else {
                        hideVatError()
                    }
                }
            }

            // Building Section
            if (activityContext!!.resources.getBoolean(R.bool.field_building_ref_mandatory) &&
                activityContext!!.resources.getBoolean(R.bool.field_building_ref_visible)
            ) {
                // The building check is driven by resource booleans, not RegisterFormFields, and
                // in store mode it checks selectedStore instead.
                if (showFavoriteCommerce) {
                    if (selectedStore == null) {
                        showStoreError()
                        result = false
                    } else {
                        hideStoreError()
                    }
                } else {
                    if (selectedBuilding == null) {
                        showBuildingError()
                        result = false
                    } else {
                        hideBuildingError()
                    }
                }
            }
        }
        return result
    }

    /**
     * The first tap after a pause longer than 2 seconds (or the very first tap, since lastTapTime
     * starts at 0) resets tapCount to 0. Thirteen more quick taps raise it to 13 =
     * TAPS_TO_OPEN_LOG - 1, so a burst of 14 taps returns true and starts over.
     */
    private fun checkIfOpenLogger(): Boolean {
        val timeTest = System.currentTimeMillis()
        tapCount++
        if (lastTapTime + 1000 * MAX_SECS_TO_RESET_TAP_COUNT < timeTest) {
            tapCount = 0
        }
        lastTapTime = timeTest
        if (tapCount == TAPS_TO_OPEN_LOG - 1) {
            tapCount = 0
            return true
        }
        return false
    }

    /** The api's code of a gender, as in R.array.sex_api_values ("" for no answer). */
    private fun genderApiValue(gender: User.Gender?): String = when (gender) {
        // saveData maps these codes back to the enum values, so a gender round-trips through
        // R.array.sex_api_values.
        User.Gender.MALE -> "H"
        User.Gender.FEMALE -> "M"
        User.Gender.OTHER -> "O"
        else -> ""
    }

    /** The api's code of a visit type, as in R.array.marital_status_api_values. */
    private fun visitTypeApiValue(visitType: User.VisitType?): String = when (visitType) {
        User.VisitType.SINGLE -> "S"
        User.VisitType.TAKEN -> "P"
        User.VisitType.FAMILY -> "F"
        else -> ""
    }

    /**
     * Creates the presenter lazily, once, and reuses it afterwards.
     */
    private fun getFacebookPresenter(): FacebookPresenter? {
        if (facebookPresenter == null) {
            facebookPresenter = FacebookPresenter.create(this)
        }
        return facebookPresenter
    }

    /**
     * The EditText text is never null, so a null stored name compared with an empty field counts
     * as modified: "" != null is true.
     */
    private fun nameModified(nameTextString: String, lastNameString: String): Boolean {
        return (nameTextString != userPresentation.name
                || lastNameString != userPresentation.lastName)
    }

    /**
     * Stores the index and marks the field as picked, whatever the value. Indices 0 to 3 set the
     * label and clear any error; other values leave the text as it is.
     */
    private fun optionPicked(id: Int, selectedOption: Int) {
        when (id) {
            R.id.register_marital_status -> {
                pickedMaritalStatus = selectedOption
                userHasPickedMaritalStatus = true
                when (selectedOption) {
                    0 -> {
                        maritalStatusText.text = cachedResources
                            .getString(R.string.user_relationship_status_no_reply)
                        maritalStatusText.error = null
                    }
                    1 -> {
                        maritalStatusText.text = cachedResources
                            .getString(R.string.user_relationship_status_single)
                        maritalStatusText.error = null
                    }
                    2 -> {
                        maritalStatusText.text = cachedResources
                            .getString(R.string.user_relationship_status_partner)
                        maritalStatusText.error = null
                    }
                    3 -> {
                        maritalStatusText.text = cachedResources
                            .getString(R.string.user_relationship_status_family)
                        maritalStatusText.error = null
                    }
                }
            }
            R.id.register_sex -> {
                pickedSexStatus = selectedOption
                userHasPickedSexStatus = true
                when (selectedOption) {
                    0 -> {
                        userSex.text =
                            cachedResources.getString(R.string.user_gender_no_reply)
                        userSex.error = null
                    }
                    1 -> {
                        userSex.text = cachedResources.getString(R.string.user_gender_man)
                        userSex.error = null
                    }
                    2 -> {
                        userSex.text =
                            cachedResources.getString(R.string.user_gender_woman)
                        userSex.error = null
                    }
                    3 -> {
                        userSex.text = cachedResources.getString(R.string.user_gender_other)
                        userSex.error = null
                    }
                }
            }
        }
    }

    /**
     * Needs userPresentation to be loaded, since the change check and the write-back both read it.
     * Steps run in this order: validate, detect changes, close the screen when nothing changed,
     * else copy the values into the User and send it.
     */
    private fun saveData() {
        // A tap while a save is in progress is ignored.
        if (!savingData) {
            savingData = true
            DialogWrapper.showLoadingDialog(activity)
            val nameTextString = nameText.text.toString()
            val lastNameString = lastNameText.text.toString()
            var postalCode = postalCodeText.text.toString()
            val phoneCode = phoneText.text.toString()
            val vatCode = vatText.text.toString()

            // A validation failure clears the guard and the loading dialog at once, so the user
            // can fix the fields and try again.
            if (!checkFields(
                    nameTextString, lastNameString, userHasPickedSexStatus,
                    userHasPickedMaritalStatus, postalCode, phoneCode, vatCode,
                    selectedStore, selectedBuilding, cachedResources.getInteger(
                        R.integer.register_name_min_length
                    )
                )
            ) {
                savingData = false
                DialogWrapper.dismissLoadingDialog()
                return
            }
            // Any single difference below is enough to set this flag; the comparisons are
            // independent.
            var thereAreChanges = nameModified(nameTextString, lastNameString)
            val sexValueToCompare = genderApiValue(userPresentation.gender)
            var sexComparison = -1 // The -1 value means we haven't found any matching value to compare and set a new one
            var maritalStatusComparison = -1
            // Finds where the stored gender code sits in the api array. If the stored code is at
            // index 2 and the user kept index 2, nothing changed; if no code matches, -1 always
            // counts as a change.
            val listOfSexApiValues = resources.getStringArray(R.array.sex_api_values)
            for (i in listOfSexApiValues.indices) {
                if (sexValueToCompare == listOfSexApiValues[i]) {
                    sexComparison =
                        i // This is how we detect which is the index of the value of the list of sex api values, so we can modify it
                }
            }
            val maritalStatusValueToCompare =
                visitTypeApiValue(userPresentation.typeOfVisit)
            val listOfMaritalStatusApiValues =
                resources.getStringArray(R.array.marital_status_api_values)
            for (i in listOfMaritalStatusApiValues.indices) {
                if (maritalStatusValueToCompare == listOfMaritalStatusApiValues[i]) {
                    maritalStatusComparison =
                        i // this is how we detect which is the index of the value of the list of marital status
                }
            }
            // Snapshot of the chosen store and building for the comparisons and the write-back
            // below.
            val savedStore = selectedStore
            val savedBuilding = selectedBuilding
            // Only a date in the picker is converted; otherwise birthdayCalendar keeps the value
            // from user data.
            if (birthdayText.date != null) {
                val dateToCompare = birthdayText.date
                // Formats the picker date like the stored value, e.g. 5 March 1990 becomes
                // "1990-03-05", so the string comparison below works.
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())
                val result = formatter.print(dateToCompare.time)
                birthdayCalendar = result
                if (birthdayCalendar != userPresentation.birthDate) {
                    thereAreChanges = true
                }
            }
            if (pickedMaritalStatus != maritalStatusComparison) {
                thereAreChanges = true
            }
            if (pickedSexStatus != sexComparison) {
                thereAreChanges = true
            }
            if (postalCode != userPresentation.zipCode) {
                thereAreChanges = true
            }
            if (phoneCode != userPresentation.phoneNumber) {
                thereAreChanges = true
            }
            if (vatCode != userPresentation.vatNumber) {
                thereAreChanges = true
            }
            // A null store or building pick never counts as a change and never clears the stored
            // reference.
            if (savedBuilding != null && userPresentation.buildingRef != savedBuilding.id) {
                thereAreChanges = true
            }
            if (savedStore != null && userPresentation.commerceId != savedStore.id) {
                thereAreChanges = true
            }
            // With nothing changed, the screen closes without a server call.
            if (!thereAreChanges) {
                savingData = false
                DialogWrapper.dismissLoadingDialog()
                activity!!.onBackPressed()
                return
            }
            // The placeholder replaces the postal code only after change detection, so it never
            // counts as a change by itself.
            if (!appHasPostalCodeFieldEnabled()) {
                postalCode = "00000"
            }
            // The picked indices index the api arrays directly, so those arrays must hold at least
            // as many entries as the dialogs offer.
            val maritalStatusPickedApiValue =
                cachedResources.getStringArray(R.array.marital_status_api_values)[pickedMaritalStatus]
            val sexPickedApiValue =
                cachedResources.getStringArray(R.array.sex_api_values)[pickedSexStatus]

            userPresentation.name = nameTextString
            userPresentation.lastName = lastNameString
            // Inverse of genderApiValue and visitTypeApiValue; any other code, including the empty
            // one, becomes NO_ANSWER.
            userPresentation.gender = when (sexPickedApiValue) {
                "H" -> User.Gender.MALE
                "M" -> User.Gender.FEMALE
                "O" -> User.Gender.OTHER
                else -> User.Gender.NO_ANSWER
            }
            userPresentation.typeOfVisit = when (maritalStatusPickedApiValue) {
                "S" -> User.VisitType.SINGLE
                "P" -> User.VisitType.TAKEN
                "F" -> User.VisitType.FAMILY
                else -> User.VisitType.NO_ANSWER
            }
            // userPresentation is changed in place before it is sent. On success, onUserDataSet
            // closes the screen.
            userPresentation.birthDate = birthdayCalendar
            userPresentation.zipCode = postalCode
            userPresentation.phoneNumber = phoneCode
            userPresentation.vatNumber = vatCode
            if (savedBuilding != null) userPresentation.buildingRef = savedBuilding.id
            if (savedStore != null) userPresentation.commerceId = savedStore.id

            // The loading dialog and savingData stay set from here until the presenter calls
            // hideLoadingDialog and setSavingData.
            presenter.saveUserData(userPresentation)
        }
    }
}
