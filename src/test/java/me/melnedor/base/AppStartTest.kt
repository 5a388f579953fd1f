/*
 * Starts the app from its launcher and checks which screen it settles on, with and without a
 * signed-in user.
 */
package me.melnedor.base

import androidx.drawerlayout.widget.DrawerLayout
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's start from its launcher activity, with the application the manifest names
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun withoutSessionTheLoginScreenShows() {
        val screen = AppScreens.launch({ it is LoginActivity })
        // The screen's texts are the failure message, showing where the app stopped instead.
        assertTrue(AppScreens.describe(screen).toString(), screen is LoginActivity)
    }

    @Test
    fun afterLoginTheMainScreenShowsWithItsDrawer() {
        // Signing in before the launch leaves a session, which sends the launcher on to the main
        // screen.
        AppScreens.logIn("marta@example.com", "secret3")
        val screen = AppScreens.launch({ it is MainActivity && !it.isFinishing })
        assertTrue(AppScreens.describe(screen).toString(), screen is MainActivity && !screen.isFinishing)
        assertNotNull(screen.findViewById<DrawerLayout>(R.id.drawer_layout))
    }
}
