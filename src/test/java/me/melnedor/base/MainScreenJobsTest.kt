package me.melnedor.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import android.widget.GridView
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.File
import org.robolectric.RuntimeEnvironment
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.activities.PasswordChangeActivity
import me.melnedor.base.fragments.NewsFragment
import me.melnedor.base.activities.VideoPlayerLoginActivity
import me.melnedor.base.common.SharedPreferencesWrapper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.exoplayer2.ui.PlayerView
import me.melnedor.base.fragments.action.UrlFragment
import me.melnedor.base.fragments.profile.LoyaltyCardFragment
import me.melnedor.base.fragments.proposal.FeaturedProposalsFragment
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment
import me.melnedor.base.fragments.shops.BaseShopsListFragment
import me.melnedor.base.services.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The main screen's jobs from the app's start, with a seeded user signed in
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : AppTest() {

    private fun mainScreen() = AppScreens.mainScreen()

    private fun openItem(main: FragmentActivity, name: String) = AppScreens.openItem(main, name)

    // The drawer, built from the app configuration, opens the shops list, with all the shops
    @Test
    fun theShopsItemOpensTheShopsList() {
        val main = mainScreen()
        openItem(main, "Shops")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is BaseShopsListFragment } })
        assertTrue(AppScreens.describe(main).toString(), AppScreens.until { AppScreens.describe(main).containsAll(listOf("Shoes", "Books")) })
    }

    // A page item opens its page
    @Test
    fun aUrlItemOpensItsPage() {
        val main = mainScreen()
        openItem(main, "Opening hours")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is UrlFragment } })
    }

    // The login video of the app configuration plays when the main screen opens again
    @Test
    fun theLoginVideoPlays() {
        SharedPreferencesWrapper.setOpeningVideoCount(RuntimeEnvironment.getApplication())
        server.appConfig.getAsJsonObject("login").apply {
            addProperty("video_enabled", true); addProperty("video_url", "http://127.0.0.1:8090/files/intro.mp4")
            addProperty("start_date", "2020-01-01 00:00:00"); addProperty("end_date", "2999-01-01 00:00:00")
        }
        AppScreens.logIn("marta@example.com", "secret3")
        val video = AppScreens.launch({ it is VideoPlayerLoginActivity })
        assertTrue(video is VideoPlayerLoginActivity)
        assertTrue(video.findViewById<PlayerView>(R.id.video_player_video_view)!!.player != null)
    }

    // The card's form (the tally module's), once at its end, is not shown again
    @Test
    fun theFormAtItsEndIsNotShownAgain() {
        server.appConfig.getAsJsonObject("modules").getAsJsonObject("tally").apply {
            addProperty("enabled", true); addProperty("url", "http://127.0.0.1:8090/forms/f1")
        }
        val main = mainScreen()
        openItem(main, "My card")
        assertTrue(AppScreens.until { main.findViewById<View>(R.id.rl_bt_form)?.isShown == true })
        main.findViewById<View>(R.id.rl_bt_form)!!.performClick()
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is UrlFragment && it.view != null } })
        val page = main.supportFragmentManager.fragments.first { it is UrlFragment }.requireView().findViewById<WebView>(R.id.activitywebview)
        // the form's last page goes to the address that ends it
        val end = Uri.parse(main.getString(R.string.url_tally) + "done")
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = end; override fun isForMainFrame() = true; override fun isRedirect() = false
            override fun hasGesture() = true; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(AppScreens.until { !SharedPreferencesWrapper.getShowTallyForm(main, "/forms/f1") })
    }

    // A user of the VIP type has the menu's item for that type, which opens its deals
    @Test
    fun aVipUserOpensTheVipDeals() {
        server.users["marta@example.com"]!!.add("user_types", server.users["ana@example.com"]!!.get("user_types"))
        val main = mainScreen()
        openItem(main, "VIP deals")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is FeaturedProposalsFragment } })
    }

    // The profile, opened from the card's menu, refuses an empty mandatory name, saves the edited
    // one and a digits-only phone to the server and closes; opened again, it changes the password;
    // the next login still finds the user's data complete
    @Test
    fun theProfileSavesTheEditedNameAndChangesThePassword() {
        // the form's configuration makes the name mandatory
        server.appConfig.getAsJsonObject("modules").add("register_fields", JsonObject().apply {
            add("name", JsonObject().apply { addProperty("visible", true); addProperty("mandatory", true) })
        })
        val main = mainScreen()
        openItem(main, "My card")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is LoyaltyCardFragment } })
        shadowOf(main).clickMenuItem(R.id.action_edit_profile)
        val name = { main.findViewById<EditText>(R.id.register_name) }
        // the user's name, and the form's configuration, which gives the mandatory name its hint
        assertTrue(AppScreens.until { name()?.text?.toString() == "Marta" && name()?.hint?.toString() == main.getString(R.string.register_name) })
        // an empty name is refused with its message, and nothing is sent
        name()!!.setText("")
        main.findViewById<View>(R.id.register_save_button)!!.performClick()
        val tooShort = main.getString(R.string.register_name_error, main.resources.getInteger(R.integer.register_name_min_length))
        assertTrue(AppScreens.until { name()!!.error?.toString() == tooShort })
        assertEquals("Marta", server.users["marta@example.com"]!!.get("name").asString)
        name()!!.setText("Martina")
        main.findViewById<EditText>(R.id.register_phone)!!.setText("600123456")
        main.findViewById<View>(R.id.register_save_button)!!.performClick()
        assertTrue(AppScreens.until { server.users["marta@example.com"]!!.get("name").asString == "Martina" })
        // the save closes the profile, as back does; the card's menu opens it again
        assertTrue(AppScreens.until { name() == null })
        shadowOf(main).clickMenuItem(R.id.action_edit_profile)
        assertTrue(AppScreens.until { name()?.text?.toString() == "Martina" })

        // its password button changes the password, typed twice
        main.findViewById<View>(R.id.register_change_password)!!.performClick()
        val change = AppScreens.follow(main, { it is PasswordChangeActivity })
        change.findViewById<EditText>(R.id.password_change_password)!!.setText("secret7")
        change.findViewById<EditText>(R.id.password_change_confirm)!!.setText("secret7")
        change.findViewById<View>(R.id.password_change_save)!!.performClick()
        assertTrue(AppScreens.until { server.users["marta@example.com"]!!.get("password").asString == "secret7" })
        assertTrue(AppScreens.mainScreen("marta@example.com", "secret7") is MainActivity)
    }

    // Closing the session from the card, once confirmed, goes back to the login
    @Test
    fun closingTheSessionGoesBackToTheLogin() {
        val main = mainScreen()
        openItem(main, "My card")
        assertTrue(AppScreens.until { main.findViewById<View>(R.id.rl_bt_close_session)?.isShown == true })
        main.findViewById<View>(R.id.rl_bt_close_session)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppScreens.follow(main, { it is LoginActivity }) is LoginActivity)
    }

    // A menu item of the type given, added to the server's menu
    private fun serverMenuItem(name: String, viewType: String, subtype: String? = null) = server.appConfig.getAsJsonArray("buttons").add(JsonObject().apply {
        addProperty("category_id", 90 + server.appConfig.getAsJsonArray("buttons").size()); addProperty("view_type", viewType)
        subtype?.let { addProperty("subtype", it) }
        addProperty("name", name); add("start_date", JsonNull.INSTANCE); add("end_date", JsonNull.INSTANCE)
        addProperty("url_image", "http://127.0.0.1:8090/img/$viewType.png")
    })

    // The news item opens the news screen
    @Test
    fun theNewsItemOpensTheNews() {
        serverMenuItem("News", "menu_static", "news")
        val main = mainScreen()
        openItem(main, "News")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is NewsFragment } })
    }

    // The Wi-Fi item lets the device through the centre's hotspot, and says so
    @Test
    fun theWifiItemConnectsToTheHotspot() {
        serverMenuItem("Wi-Fi", "taowifi")
        val main = mainScreen()
        openItem(main, "Wi-Fi")
        assertTrue(AppScreens.until { server.hotspotLogins.isNotEmpty() })
        assertTrue(AppScreens.until { AppScreens.describe(main).contains(main.getString(R.string.tao_connection_done)) ||
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == main.getString(R.string.tao_connection_done) })
    }

    // The video item records a video with the camera app, and the video reaches the server
    @Test
    fun aCapturedVideoIsUploaded() {
        serverMenuItem("Video", "video_capture")
        val app = RuntimeEnvironment.getApplication()
        // the camera allowed, and the notifications that the main screen asks for first
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        // the device's camera app
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_VIDEO_CAPTURE),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Video" } })
        val main = mainScreen()
        openItem(main, "Video")
        AppScreens.follow(main, { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_VIDEO_CAPTURE })
        val capture = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_VIDEO_CAPTURE }
        val video = File(app.cacheDir, "recorded.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        assertTrue(AppScreens.until { server.files.values.any { it.contentEquals(video.readBytes()) } })
    }

    // A menu item that the server adds while the main screen shows reaches the drawer with a pull
    // of the home list
    @Test
    fun aPullToRefreshShowsTheServersNewMenuItem() {
        val main = mainScreen()
        val grid = main.findViewById<GridView>(R.id.grid)!!
        val shows = { name: String -> (0 until (grid.adapter?.count ?: 0)).any { (grid.adapter.getItem(it) as MenuButton).name == name } }
        val list = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // the start's own refresh of the list, and of the drawer after it, done
        assertTrue(AppScreens.until { shows("Shops") && !list.isRefreshing })
        AppScreens.follow(main)
        serverMenuItem("Wi-Fi", "taowifi")
        // the pull's listener, which the list calls once its spinner settles (the host runs no view
        // animations)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(list)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppScreens.until { shows("Wi-Fi") })
    }

    // A push message shows its notification, and opening it shows its proposal
    @Test
    fun aPushMessageShowsItsNotificationThatOpensItsProposal() {
        val main = mainScreen()
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "New deal"); putString("message", "Summer sale is on"); putString("proposal_id", "1")
        }))
        val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New deal", notification.extras.getString(Notification.EXTRA_TITLE))
        val opened = AppScreens.start(shadowOf(notification.contentIntent).savedIntent) as FragmentActivity
        assertTrue(AppScreens.until { opened.supportFragmentManager.fragments.any { it is ProposalDetailsFragment } })
        // a link whose proposal id is no number opens the main screen, with no proposal
        val linked = AppScreens.start(Intent(Intent.ACTION_VIEW, Uri.parse("zenrezo://proposal?proposal_id=summer")).setClass(main, MainActivity::class.java)) as FragmentActivity
        assertTrue(!linked.isFinishing && linked.supportFragmentManager.fragments.none { it is ProposalDetailsFragment })
    }
}
