package me.melnedor.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zenrezo.core.data.utils.facebook.FacebookPresenter
import com.karumi.dexter.DexterActivity
import java.time.Duration
import java.util.Base64
import me.melnedor.base.activities.LocationPermissionsActivity
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.activities.PasswordRecoverActivity
import me.melnedor.base.activities.UserDataActivity
import me.melnedor.base.hidden_menu.HiddenMenu
import me.melnedor.base.hidden_menu.params.AppParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    // A new email registers: two passwords and the accepted policies lead to the user's data, which
    // once saved reach the server, and the permissions screen follows, then the main screen
    @Test
    fun aNewEmailRegistersWithItsUserData() {
        val login = secondStep("new@example.com")
        assertTrue(login.findViewById<View>(R.id.login_password2)!!.isShown)
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret9")
        login.findViewById<EditText>(R.id.login_password2)!!.setText("secret9")
        login.findViewById<CompoundButton>(R.id.switchPrivacy)!!.isChecked = true
        login.findViewById<View>(R.id.register_button)!!.performClick()
        val data = AppScreens.follow(login, { it is UserDataActivity })
        assertTrue(data is UserDataActivity)
        assertEquals("new@example.com", data.intent.getStringExtra("user_email"))
        assertTrue(shown(data, R.id.register_save_button))
        // typed as a user does: each field takes the focus, and leaving it hands its text on
        for ((id, text) in listOf(R.id.register_name to "Nora", R.id.register_surname to "Vidal",
                R.id.register_vat to "87654321X", R.id.edit_lazy_date_picker_real to "01021990")) {
            data.findViewById<EditText>(id)!!.apply { requestFocus(); setText(text) }
        }
        data.findViewById<View>(R.id.register_save_button)!!.performClick()
        val permissions = AppScreens.follow(data, { it is LocationPermissionsActivity })
        assertTrue(AppScreens.describe(permissions).toString(), permissions is LocationPermissionsActivity)
        val saved = server.users["new@example.com"]!!
        assertEquals("Vidal", saved.get("last_name").asString)
        assertEquals("87654321X", saved.get("dni").asString)
        permissions.findViewById<View>(R.id.cancelButton)!!.performClick()
        assertTrue(AppScreens.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); permissions.isFinishing })
        assertTrue(AppScreens.follow(permissions, { it is MainActivity }) is MainActivity)
    }

    // A user whose data is missing completes it after the login: the consents she gave stay
    @Test
    fun completedUserDataKeepsTheConsents() {
        server.users["ana@example.com"]!!.addProperty("email_notifications", true)
        val login = secondStep("ana@example.com")
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret1")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        // once the form shows the loaded user, as she sees her name before she types
        val data = AppScreens.follow(login, { it is UserDataActivity && it.findViewById<View>(R.id.register_save_button)?.isShown == true &&
            it.findViewById<EditText>(R.id.register_name)?.text?.toString() == "Ana" })
        for ((id, text) in listOf(R.id.register_vat to "11223344B", R.id.edit_lazy_date_picker_real to "03041992")) {
            data.findViewById<EditText>(id)!!.apply { requestFocus(); setText(text) }
        }
        data.findViewById<View>(R.id.register_save_button)!!.performClick()
        val saved = server.users["ana@example.com"]!!
        assertTrue(AppScreens.until { saved.get("dni")?.asString == "11223344B" })
        assertEquals(true, saved.get("email_notifications").asBoolean)
    }

    // A user who must renew the password types a new one twice: it opens the account from then on
    @Test
    fun aPasswordToRenewIsSetFromTheLogin() {
        val login = secondStep("old@example.com")
        assertTrue(login.findViewById<View>(R.id.login_password2)!!.isShown)
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret8")
        // a repeat that differs is refused on the form
        login.findViewById<EditText>(R.id.login_password2)!!.setText("secret9")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        assertEquals(login.getString(R.string.password_change_not_same), login.findViewById<EditText>(R.id.login_password2)!!.error)
        login.findViewById<EditText>(R.id.login_password2)!!.setText("secret8")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        assertTrue(AppScreens.follow(login, { it is UserDataActivity }) is UserDataActivity)
        assertEquals("secret8", server.users["old@example.com"]!!.get("password").asString)
    }

    // The permissions screen: the location refused on the system's request saves the consents as
    // refused to the user's profile; allowed, as given
    @Test
    fun thePermissionScreenSavesTheSystemsAnswer() {
        AppScreens.logIn("ana@example.com", "secret1")
        val app = RuntimeEnvironment.getApplication()
        for (granted in listOf(false, true)) {
            val screen = AppScreens.start(LocationPermissionsActivity.getCallingIntent(app, "ana@example.com"))
            assertTrue(shown(screen, R.id.confirmButton))
            screen.findViewById<View>(R.id.confirmButton)!!.performClick()
            // the library asks the system from its own screen, which the user answers
            val request = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val asked = shadowOf(request).lastRequestedPermission!!
            val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            if (granted) shadowOf(app).grantPermissions(*asked.requestedPermissions)
            request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
            // the screen closes a moment after the profile is saved
            assertTrue(AppScreens.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.isFinishing })
            val user = server.users["ana@example.com"]!!
            assertEquals(granted, user.get("accepted_location_for_offers").asBoolean)
            assertEquals(granted, user.get("email_notifications").asBoolean)
        }
    }

    // Google's sign-in: the account of that email that Google's screen hands back
    private fun googleSignIn(email: String): Activity {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.google_login_button)?.isShown == true })
        // the button that Google's sign-in button shows inside it
        login.findViewById<ViewGroup>(R.id.google_login_button)!!.getChildAt(0).performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        // a signed ID token's header, claims and signature
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"$email\"}".toByteArray())
        val account = GoogleSignInAccount.zab("{\"email\":\"$email\",\"tokenId\":\"e30.$claims.sig\"," +
            "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}")
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        return login
    }

    // The account signs the user in with its ID token, and the main screen follows
    @Test
    fun googleSignInLandsInTheMainScreen() {
        assertTrue(AppScreens.follow(googleSignIn("marta@example.com"), { it is MainActivity }) is MainActivity)
    }

    // An account that is no user's is refused with the screen's message, and the loading dialog goes
    @Test
    fun aRefusedGoogleSignInHidesTheLoadingDialog() {
        val login = googleSignIn("nobody@example.com")
        assertTrue(AppScreens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == login.getString(R.string.login_google_failed) })
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }

    // Facebook's sign-in: the button opens Facebook's login screen, the session that it hands back
    // reaches the login button's callback, its token signs the user in, and the main screen follows
    @Test
    fun facebookSignInLandsInTheMainScreen() {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.facebook_login_button)?.isShown == true })
        login.findViewById<View>(R.id.facebook_login_button)!!.performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        // Facebook's login gives a token for Marta's account
        server.facebookTokens["EAAtoken3"] = "marta@example.com"
        val token = AccessToken("EAAtoken3", "fb_id", "3", listOf("email", "public_profile"), null, null, null, null, null, null)
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("public_profile", "email"),
            DefaultAudience.FRIENDS, "rerequest", "fb_id", "auth-1")
        FacebookPresenter.callbackManager!!.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
            Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        assertTrue(AppScreens.follow(login, { it is MainActivity }) is MainActivity)
    }

    // The citizen card's button opens its panel, whose ID number and password sign the user in
    @Test
    fun citizenCardSignInLandsInTheMainScreen() {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.sing_in_citizen_card_button)?.isShown == true })
        assertTrue(!login.findViewById<View>(R.id.citizen_name)!!.isShown)
        login.findViewById<View>(R.id.sing_in_citizen_card_button)!!.performClick()
        login.findViewById<EditText>(R.id.citizen_name)!!.setText("12345678Z")
        login.findViewById<EditText>(R.id.citizen_password)!!.setText("secret3")
        login.findViewById<View>(R.id.connectButton)!!.performClick()
        assertTrue(AppScreens.follow(login, { it is MainActivity }) is MainActivity)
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

    // A store's clerk who signs in here has the clerks' item in the drawer, kept with the
    // configuration for the user that the profile gives (the server then stops answering)
    @Test
    fun aClerksLoginKeepsTheGiftCardsItem() {
        val login = secondStep("pablo@example.com")
        login.findViewById<EditText>(R.id.login_password)!!.setText("secret4")
        login.findViewById<View>(R.id.register_button)!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppScreens.until { (shadowOf(login).peekNextStartedActivity() ?: shadowOf(app).peekNextStartedActivity()) != null })
        server.stop()
        AppScreens.openItem(AppScreens.follow(login, { it is MainActivity }) as FragmentActivity, "Gift cards")
    }

    // An empty email is refused on the login's first step with the screen's own message
    @Test
    fun anEmptyEmailIsRefusedWithTheScreensMessage() {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.login_username) != null })
        login.findViewById<View>(R.id.login_button)!!.performClick()
        val email = login.findViewById<EditText>(R.id.login_username)!!
        assertTrue(AppScreens.until { email.error?.toString() == login.getString(R.string.login_expecting_valid_email) })
        assertTrue(login.findViewById<View>(R.id.login_password)?.isShown != true)
    }

    // Fourteen quick taps on the welcome text open the hidden menu (thirteen don't), and its
    // parameters screen
    @Test
    fun quickTapsOnTheWelcomeOpenTheHiddenMenu() {
        val login = AppScreens.launch({ it is LoginActivity && it.findViewById<View>(R.id.welcome_text) != null }) as FragmentActivity
        val menu = { login.supportFragmentManager.findFragmentByTag(HiddenMenu.FRAGMENT_TAG) }
        repeat(13) { login.findViewById<View>(R.id.welcome_text)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu() == null)
        login.findViewById<View>(R.id.welcome_text)!!.performClick()
        assertTrue(AppScreens.until { menu()?.isResumed == true })
        login.findViewById<View>(R.id.open_app_params)!!.performClick()
        assertTrue(AppScreens.until { login.supportFragmentManager.fragments.any { it is AppParams } })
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

    // The remote-logout deep link with the session's token, followed from the main screen, opens
    // the login alone (the main screen takes the stays link), and ends the session
    @Test
    fun theRemoteLogoutDeepLinkEndsTheSession() {
        AppScreens.mainScreen()
        val core = (RuntimeEnvironment.getApplication() as ActivaPlayer).coreWrapper
        var token: String? = null
        core.getAccessToken { token = it }
        assertTrue(AppScreens.until { token != null })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenrezo://login?token=$token"))
        val handlers = { it: Intent -> RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(it, 0).map { it.activityInfo.name } }
        assertEquals(listOf(LoginActivity::class.java.name), handlers(link))
        assertEquals(listOf(MainActivity::class.java.name), handlers(Intent(Intent.ACTION_VIEW, Uri.parse("zenrezo://stays/checkin?commerce_id=5&mode=0"))))
        AppScreens.start(link.setClassName(RuntimeEnvironment.getApplication(), LoginActivity::class.java.name))
        var after: String? = token
        assertTrue(AppScreens.until { core.getAccessToken { after = it }; after == null })
    }
}
