package me.melnedor.base

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.activities.PasswordRecoverActivity
import me.melnedor.base.activities.UserDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The login's jobs from the app's start, through its screens, against the stand-in server
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppTest() {

    private fun shown(screen: android.app.Activity, id: Int) = AppScreens.until { screen.findViewById<View>(id)?.isShown == true }

    // The login's first step, the email: the second step shows for it
    private fun secondStep(email: String): android.app.Activity {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.login_username) != null })
        login.findViewById<EditText>(R.id.login_username)!!.setText(email)
        login.findViewById<View>(R.id.login_button)!!.performClick()
        assertTrue(shown(login, R.id.login_password))
        return login
    }

    // A new email registers: two passwords and the accepted policies lead to the user's data
    @Test
    fun aNewEmailGoesToRegistration() {
        val login = secondStep("new@example.com")
        assertTrue(login.findViewById<View>(R.id.login_password2)!!.isShown)
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret9")
        login.findViewById<EditText>(R.id.login_password2)!!.setText("secret9")
        login.findViewById<CompoundButton>(R.id.switchPrivacy)!!.isChecked = true
        login.findViewById<View>(R.id.register_button)!!.performClick()
        val data = AppScreens.follow(login, { it is UserDataActivity })
        assertTrue(data is UserDataActivity)
        assertEquals("new@example.com", data.intent.getStringExtra("user_email"))
    }

    // A user who must renew the password types a new one twice: it opens the account from then on
    @Test
    fun aPasswordToRenewIsSetFromTheLogin() {
        val login = secondStep("old@example.com")
        assertTrue(login.findViewById<View>(R.id.login_password2)!!.isShown)
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret8")
        login.findViewById<EditText>(R.id.login_password2)!!.setText("secret8")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        assertTrue(AppScreens.follow(login, { it is UserDataActivity }) is UserDataActivity)
        assertEquals("secret8", server.users["old@example.com"]!!.get("password").asString)
    }

    // A registered user who forgot the password goes to its recovery with the email
    @Test
    fun aForgottenPasswordGoesToItsRecovery() {
        val login = secondStep("marta@example.com")
        login.findViewById<View>(R.id.login_reset_password_button)!!.performClick()
        assertTrue(AppScreens.follow(login, { it is PasswordRecoverActivity }) is PasswordRecoverActivity)
    }

    // Email, then password: the main screen
    @Test
    fun loginWithEmailThenPasswordLandsInTheMainScreen() {
        val login = secondStep("marta@example.com")
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret3")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        val main = AppScreens.follow(login, { it is MainActivity })
        assertTrue(AppScreens.describe(main).toString(), main is MainActivity)
    }

    // A wrong password stays on the login with the screen's own message
    @Test
    fun aWrongPasswordIsRefusedWithTheScreensMessage() {
        val login = secondStep("marta@example.com")
        val password = login.findViewById<EditText>(R.id.login_password)!!
        password.setText("wrong")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        assertTrue(AppScreens.until { password.error?.toString() == login.getString(R.string.login_password_incorrect) })
        assertTrue(!login.isFinishing)
    }

    // The remote-logout deep link with the session's token ends the session
    @Test
    fun theRemoteLogoutDeepLinkEndsTheSession() {
        AppScreens.logIn("marta@example.com", "secret3")
        val core = (RuntimeEnvironment.getApplication() as ActivaPlayer).coreWrapper
        var token: String? = null
        core.getAccessToken { token = it }
        assertTrue(AppScreens.until { token != null })
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zenrezo://login?token=$token")))
        var after: String? = token
        assertTrue(AppScreens.until { core.getAccessToken { after = it }; after == null })
    }
}
