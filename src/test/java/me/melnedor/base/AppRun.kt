package me.melnedor.base

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

// The README's start command (mvn -q test -Dtest=AppRun [-Dlogin=email:password]): the API
// stand-in, then the app from its launcher activity, printing what the screen shows. With a login,
// the seeded user signs in through the app's own core first.
@RunWith(RobolectricTestRunner::class)
class AppRun {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
    }

    @After
    fun stop() {
        server.stop()
    }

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
