package me.melnedor.base

import android.view.View
import android.widget.EditText
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

// The login's jobs from the app's start, through its screens, against the stand-in server
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
    }

    @After
    fun stop() {
        server.stop()
    }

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
}
