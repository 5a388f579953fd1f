package me.melnedor.base

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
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

    // Email, then password: the main screen
    @Test
    fun loginWithEmailThenPasswordLandsInTheMainScreen() {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.login_username) != null })
        login.findViewById<EditText>(R.id.login_username)!!.setText("marta@example.com")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        assertTrue(shown(login, R.id.login_password))
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret3")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        val main = AppScreens.follow(login, { it is MainActivity })
        assertTrue(AppScreens.describe(main).toString(), main is MainActivity)
    }

    // A wrong password stays on the login with the screen's own message
    @Test
    fun aWrongPasswordIsRefusedWithTheScreensMessage() {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.login_username) != null })
        login.findViewById<EditText>(R.id.login_username)!!.setText("marta@example.com")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        assertTrue(shown(login, R.id.login_password))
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
