package me.melnedor.base

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The README's start command (mvn -q test -Dtest=AppRun [-Dlogin=email:password]): the API
// stand-in, then the app from its launcher activity, printing what the screen shows. With a login,
// the seeded user signs in through the app's own core first.
@RunWith(RobolectricTestRunner::class)
class AppRun : AppTest() {

    @Test
    fun run() {
        System.getProperty("login")?.takeIf { it.isNotEmpty() }?.let {
            AppScreens.logIn(it.substringBefore(':'), it.substringAfter(':'))
        }
        val screen = AppScreens.launch()
        println("Screen: " + screen.javaClass.simpleName)
        AppScreens.describe(screen).forEach { println("  " + it) }
    }

}
