/*
 * Gates an action on the user's email being validated. emailValidationAction shows a loading
 * dialog, fetches the user's email through CoreWrapper, dismisses the loading dialog and then
 * either runs the given callback or opens a question dialog. Confirming that dialog asks
 * CoreWrapper to send a validation email. Once that call reports back, the question dialog is
 * replaced with an alert saying the email was sent. Choosing later only dismisses the question
 * dialog.
 */
package me.melnedor.base.common

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.domain.poko.user.UserEmail
import me.melnedor.base.R
import me.melnedor.base.dialogs.DialogWrapper

object EmailValidation {

    private fun promptEmailValidation(
        activity: FragmentActivity,
        userEmail: UserEmail,
        coreWrapper: CoreWrapper
    ) {
        val handler = Handler(Looper.getMainLooper())
        DialogWrapper.showQuestionDialog(
            activity,
            activity.getString(R.string.info_dialog_title),
            activity.getString(R.string.view_proposal_vote_validate_email, userEmail.email),
            activity.getString(R.string.permission_button_later),
            activity.getString(R.string.buttons_ok),
            { _, _ ->
                coreWrapper.sendValidationEmail {
                    DialogWrapper.dismissQuestionDialog()
                    // Posting through a main-looper Handler puts the alert on the main thread,
                    // whatever thread the send callback runs on.
                    handler.post {
                        DialogWrapper.showAlertDialog(
                            activity,
                            R.string.info_dialog_title,
                            R.string.verify_email_send
                        )
                    }
                }
            },
            { _, _ -> DialogWrapper.dismissQuestionDialog() }
        )
    }

    fun emailValidationAction(
        activity: FragmentActivity,
        coreWrapper: CoreWrapper,
        onEmailValidated: Runnable?
    ) {
        DialogWrapper.showLoadingDialog(activity)
        coreWrapper.getUserEmail { userEmail ->
            DialogWrapper.dismissLoadingDialog()
            // Only an explicit true skips the prompt and runs onEmailValidated. Any other value
            // leads to promptEmailValidation, and a null callback means nothing runs.
            if (userEmail.emailValidated == true) {
                if (onEmailValidated != null) {
                    onEmailValidated.run()
                }
            } else {
                userEmail.let {
                    promptEmailValidation(activity, it, coreWrapper)
                }
            }
        }
    }
}
