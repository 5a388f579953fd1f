/*
 * When the view model is created, it loads the app configuration and publishes the registration
 * form fields as formFields, falling back to a default RegisterFormFields when the configuration
 * has none. onContinuePressed checks the input against the last published fields and stops at the
 * first failing rule with a single error event. Otherwise it reads the stored user, copies over
 * the non-empty answers and saves the user through setUserUC. Every result leaves as a one-shot
 * UIEvent on uiEvents.
 */
package me.melnedor.base.fragments.userDataRegister

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.poko.appconfig.RegisterFormFields
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Completes a newly registered user's profile with the registration form's fields that the app
 * configuration shows (postal code, gender, visit type, date of birth), checks them (the postal
 * code's pattern, an age between minAge and maxAge, the terms accepted) and saves the user.
 */
@HiltViewModel
class UserDataRegisterViewModel @Inject constructor(
    @Named("registerUser") private val registerUserUC: UseCase<UserRegisterParameters, Flow<Unit>>,
    @Named("setUser") private val setUserUC: UseCase<User, Flow<Unit>>,
    private val userLocalDataSource: UserLocalDataSource,
    @Named("getAppConfiguration") private val getAppConfigurationUC: UseCase<Unit, Flow<AppConfiguration>>,
    @Named("zipCodeRegex") private val zipCodeRegex: String,
    @Named("minAge") private val minAge: Int,
    @Named("maxAge") private val maxAge: Int
) : BaseViewModel() {

    /**
     * Each case is a singleton the fragment maps to one reaction. None of them carries data.
     */
    sealed class UIEvent {
        object ShowLoading : UIEvent()
        object HideLoading : UIEvent()
        object ZipCodeError : UIEvent()
        object GenderError : UIEvent()
        object VisitTypeError : UIEvent()
        object BirthDateError : UIEvent()
        object TermsNotAccepted : UIEvent()
        object Saved : UIEvent()
        object SaveError : UIEvent()
    }

    /**
     * There is no replay or buffer, so an event emitted while nobody collects is dropped rather
     * than queued.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    private val _formFields = MutableLiveData<RegisterFormFields>()
    val formFields: LiveData<RegisterFormFields> get() = _formFields

    init {
        viewModelScope.launch {
            execute(getAppConfigurationUC(Unit), onSuccess = {
                _formFields.value = it.modules.registerFormFields ?: RegisterFormFields()
            }, onError = { true })
        }
    }

    /** The youngest and oldest birth dates the form takes, today minus maxAge and minAge years. */
    fun birthDateRange(): Pair<Date, Date> {
        // Both bounds come from the current time, and the year is shifted back by the injected
        // ages.
        val oldest = Calendar.getInstance().apply { add(Calendar.YEAR, -maxAge) }
        val youngest = Calendar.getInstance().apply { add(Calendar.YEAR, -minAge) }
        return Pair(oldest.time, youngest.time)
    }

    /**
     * gender and visitType are the picked values of R.array.sex_api_values and
     * marital_status_api_values (empty when none or "no reply" was picked); a field the form hides
     * or leaves optional may stay empty.
     */
    fun onContinuePressed(zipCode: String, gender: String, visitType: String, birthDate: Date?, termsAccepted: Boolean) {
        // This is read once, before the launch. If the configuration has not loaded yet, the
        // defaults of RegisterFormFields decide what is required.
        val fields = _formFields.value ?: RegisterFormFields()
        viewModelScope.launch {
            // The first matching branch wins, so one press reports one error. A bad postal code
            // with no gender yields only ZipCodeError.
            val error = when {
                // Regex.matches must cover the whole input, not just a part of it.
                fields.registerZipCode.required() && !Regex(zipCodeRegex).matches(zipCode) -> UIEvent.ZipCodeError
                fields.registerGender.required() && gender.isEmpty() -> UIEvent.GenderError
                fields.registerVisitType.required() && visitType.isEmpty() -> UIEvent.VisitTypeError
                // inAgeRange rejects a null date, so a required birth date must be picked.
                fields.registerBirthDate.required() && !inAgeRange(birthDate) -> UIEvent.BirthDateError
                // The terms are checked whatever the form configuration says.
                !termsAccepted -> UIEvent.TermsNotAccepted
                else -> null
            }
            if (error != null) {
                _uiEvents.emit(error)
                return@launch
            }
            // If there is no stored user, SaveError is sent without any loading events.
            val user = userLocalDataSource.getMe()?.toUser()
            if (user == null) {
                _uiEvents.emit(UIEvent.SaveError)
                return@launch
            }
            // An empty answer leaves the stored value unchanged, and a null birth date does the
            // same.
            if (zipCode.isNotEmpty()) user.zipCode = zipCode
            if (gender.isNotEmpty()) user.gender = genderOf(gender)
            if (visitType.isNotEmpty()) user.typeOfVisit = visitTypeOf(visitType)
            // Locale.US keeps the digits ASCII on any device locale.
            birthDate?.let { user.birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
            _uiEvents.emit(UIEvent.ShowLoading)
            // On failure the events are emitted from a new coroutine in viewModelScope, and true
            // is returned to execute.
            execute(setUserUC(user), onSuccess = {
                _uiEvents.emit(UIEvent.HideLoading)
                _uiEvents.emit(UIEvent.Saved)
            }, onError = {
                viewModelScope.launch {
                    _uiEvents.emit(UIEvent.HideLoading)
                    _uiEvents.emit(UIEvent.SaveError)
                }
                true
            })
        }
    }

    /**
     * True only for a field that is present, visible and mandatory, so hidden fields are never
     * checked.
     */
    private fun com.zenrezo.core.domain.poko.appconfig.FormField?.required() = this != null && visible && mandatory

    private fun inAgeRange(birthDate: Date?): Boolean {
        if (birthDate == null) return false
        val (oldest, youngest) = birthDateRange()
        // Both bounds are inclusive and are taken again at check time, not when the picker was set
        // up.
        return !birthDate.before(oldest) && !birthDate.after(youngest)
    }

    // The api's codes, as the user's local record keeps them
    private fun genderOf(code: String) = when (code) {
        "H" -> User.Gender.MALE
        "M" -> User.Gender.FEMALE
        "O" -> User.Gender.OTHER
        else -> User.Gender.NO_ANSWER
    }

    /**
     * As with gender, any other code, including an empty one, maps to NO_ANSWER.
     */
    private fun visitTypeOf(code: String) = when (code) {
        "S" -> User.VisitType.SINGLE
        "P" -> User.VisitType.TAKEN
        "F" -> User.VisitType.FAMILY
        else -> User.VisitType.NO_ANSWER
    }
}
