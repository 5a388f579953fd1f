package me.melnedor.base

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.fragments.action.UrlFragment
import me.melnedor.base.fragments.loyalty.LoyaltyFragment
import me.melnedor.base.fragments.profile.LoyaltyCardFragment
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

    private fun mainScreen(): FragmentActivity {
        AppScreens.logIn("marta@example.com", "secret3")
        return AppScreens.launch({ it is MainActivity && !it.isFinishing }) as FragmentActivity
    }

    // The home list shows the proposals downloaded from the server
    @Test
    fun theHomeListShowsTheDownloadedProposals() {
        val main = mainScreen()
        assertTrue(AppScreens.describe(main).toString(), AppScreens.until { "Summer sale" in AppScreens.describe(main) })
    }

    // The drawer, built from the app configuration, opens the item's screen
    private fun openItem(main: FragmentActivity, name: String) {
        val grid = main.findViewById<GridView>(R.id.grid)!!
        val item = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as MenuButton).name == name }
        grid.performItemClick(grid.adapter.getView(item, null, grid), item, grid.adapter.getItemId(item))
    }

    @Test
    fun theShopsItemOpensTheShopsList() {
        val main = mainScreen()
        openItem(main, "Shops")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is BaseShopsListFragment } })
    }

    // A page item opens its page
    @Test
    fun aUrlItemOpensItsPage() {
        val main = mainScreen()
        openItem(main, "Opening hours")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is UrlFragment } })
    }

    // The club item opens the loyalty club
    @Test
    fun theClubItemOpensTheLoyaltyClub() {
        val main = mainScreen()
        openItem(main, "Club")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is LoyaltyFragment } })
    }

    // The card item opens the user's loyalty card, with their name
    @Test
    fun theCardItemShowsTheUsersLoyaltyCard() {
        val main = mainScreen()
        openItem(main, "My card")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is LoyaltyCardFragment } })
        assertTrue(AppScreens.describe(main).toString(), AppScreens.until { AppScreens.describe(main).any { "Marta" in it } })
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
    }
}
