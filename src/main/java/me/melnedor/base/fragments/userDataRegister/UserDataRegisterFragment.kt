/*
 * The form is laid out from the view model: formFields decides which of the four inputs show, and
 * birthDateRange bounds the date picker. The two pickers keep the chosen api codes in gender and
 * visitType, and Continue passes them with the typed postal code, the picker's date and the terms
 * box to onContinuePressed. Results come back as UIEvent values, collected only while the view is
 * at least STARTED, and onUIEvent turns each into a field error, a dialog or the loading
 * indicator. "Later" pops the back stack without saving.
 */
package me.melnedor.base.fragments.userDataRegister

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenrezo.core.domain.poko.appconfig.FormField
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.melnedor.base.R
import me.melnedor.base.databinding.ScreenUserDataRegisterBinding
import me.melnedor.base.dialogs.DialogWrapper

/**
 * After registering, the user completes the profile fields that the registration form shows
 * (postal code, gender, visit type, date of birth) and accepts the terms; "later" leaves them for
 * the profile screen.
 */
@AndroidEntryPoint
class UserDataRegisterFragment : Hilt_UserDataRegisterFragment() {

    private lateinit var binding: ScreenUserDataRegisterBinding
    private lateinit var viewModel: UserDataRegisterViewModel
    /**
     * Holds the api code of the chosen item, not its label. It stays empty until a choice is made.
     */
    private var gender = ""
    private var visitType = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so it survives the view being recreated.
        viewModel = ViewModelProvider(this).get(UserDataRegisterViewModel::class.java)
        binding = ScreenUserDataRegisterBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding expressions that read LiveData on viewModel need a lifecycle owner in order to
        // update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pair comes in the order oldest, youngest, so the earliest allowed date is the
        // minimum. For example, with minAge 18 and maxAge 100, only dates from 100 to 18 years
        // before today can be picked.
        val (oldest, youngest) = viewModel.birthDateRange()
        binding.datePicker.setMinDate(oldest)
        binding.datePicker.setMaxDate(youngest)
        // This runs again each time formFields changes. An input whose field is missing from the
        // configuration, or not visible, is GONE.
        viewModel.formFields.observe(viewLifecycleOwner) {
            binding.editText1.visibility = visibility(it.registerZipCode)
            binding.genderPicker.visibility = visibility(it.registerGender)
            binding.visitTypePicker.visibility = visibility(it.registerVisitType)
            binding.datePicker.visibility = visibility(it.registerBirthDate)
        }
        binding.genderPicker.setOnClickListener {
            // The label array must follow the same order as R.array.sex_api_values, because one
            // index picks from both. Choosing which = 2 shows the third label and stores the third
            // code.
            pick(binding.genderPicker, R.string.register_sex_new, R.array.sex_api_values, arrayOf(
                getString(R.string.user_gender_no_reply), getString(R.string.user_gender_man),
                getString(R.string.user_gender_woman), getString(R.string.user_gender_other))) { gender = it }
        }
        binding.visitTypePicker.setOnClickListener {
            // This follows the same index pairing as the gender picker, this time with
            // R.array.marital_status_api_values.
            pick(binding.visitTypePicker, R.string.register_marital_status, R.array.marital_status_api_values, arrayOf(
                getString(R.string.user_relationship_status_no_reply), getString(R.string.user_relationship_status_single),
                getString(R.string.user_relationship_status_partner), getString(R.string.user_relationship_status_family))) { visitType = it }
        }
        binding.continueButton.setOnClickListener {
            viewModel.onContinuePressed(binding.editText1.text.toString(), gender, visitType,
                binding.datePicker.date, binding.checkboxTerms.isChecked)
        }
        binding.laterButton.setOnClickListener { close(this) }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, tied to the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { onUIEvent(it) }
            }
        }
    }

    /**
     * A null field means the configuration does not have that input, so it is hidden.
     */
    private fun visibility(field: FormField?) = if (field != null && field.visible) View.VISIBLE else View.GONE

    // A choice among the labels; the api's code of the chosen one goes to onCode
    private fun pick(view: TextView, title: Int, codes: Int, labels: Array<String>, onCode: (String) -> Unit) {
        AlertDialog.Builder(activity).setTitle(title).setItems(labels) { _, which ->
            view.text = labels[which]
            // Clears any error that onUIEvent set earlier, since a value has now been picked.
            view.error = null
            // The code array is read at click time, using the same index as the label shown.
            onCode(resources.getStringArray(codes)[which])
        }.show()
    }

    private fun onUIEvent(event: UserDataRegisterViewModel.UIEvent) {
        // Once the fragment is detached, activity is null and the event is ignored.
        val activity = activity ?: return
        when (event) {
            UserDataRegisterViewModel.UIEvent.ShowLoading -> DialogWrapper.showLoadingDialog(activity)
            UserDataRegisterViewModel.UIEvent.HideLoading -> DialogWrapper.dismissLoadingDialog()
            UserDataRegisterViewModel.UIEvent.ZipCodeError -> binding.editText1.error = getString(R.string.register_postal_code_error)
            UserDataRegisterViewModel.UIEvent.GenderError -> binding.genderPicker.error = getString(R.string.register_sex_error_new)
            UserDataRegisterViewModel.UIEvent.VisitTypeError -> binding.visitTypePicker.error = getString(R.string.register_marital_status_error)
            UserDataRegisterViewModel.UIEvent.BirthDateError -> binding.datePicker.setError(getString(R.string.register_birthday_not_selected_error))
            UserDataRegisterViewModel.UIEvent.TermsNotAccepted ->
                DialogWrapper.showAlertDialog(activity, R.string.user_data_register_terms_not_accepted)
            // A successful save shows an info dialog, with this fragment passed to its click
            // listener.
            UserDataRegisterViewModel.UIEvent.Saved -> {
                val title = getString(R.string.info_dialog_title)
                val message = getString(R.string.user_data_register_saved)
                DialogWrapper.showAlertDialog(activity, title, message, DialogClickListener(this, message, title, true))
            }
            UserDataRegisterViewModel.UIEvent.SaveError ->
                DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.loyalty_card_view_personal_info_error)
        }
    }

    companion object {
        // The result dialog's button: it closes the dialog, and the screen once the data is saved
        @JvmStatic
        fun onDialogClick(text: String?, fragment: UserDataRegisterFragment, message: String?, saved: Boolean,
                          dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The dialog always closes, but the screen pops only when saved is true.
            if (saved) close(fragment)
        }

        private fun close(fragment: UserDataRegisterFragment) {
            // This does nothing once the fragment has lost its activity.
            fragment.activity?.supportFragmentManager?.popBackStack()
        }
    }
}
