package me.melnedor.base

import android.Manifest
import androidx.datastore.preferences.core.edit
import com.pelretia.salida.InOutReportTest
import com.karumi.dexter.Dexter
import com.zenrezo.core.data.local.LocalDataSource
import kotlinx.coroutines.runBlocking
import me.melnedor.base.common.LocationWrapper
import me.melnedor.base.common.RaterWrapper
import me.melnedor.base.drawer.Config
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

// A run of the app as installed anew, against the API stand-in. The app's preferences store is
// one per process (a top-level DataStore, made when the app first reads it), so what an earlier
// test stored is cleared first; after each test the store is let go, so that the next test's app
// makes its own, which no edit that this test left waiting on its main thread holds up. The permission library's pending
// request (one per process), which an earlier run left unanswered, is cleared first, and so are the
// app's location wrapper, drawer menu and rating prompt (one per process), which hold an earlier run's
// core or screen.
abstract class AppTest {

    protected lateinit var server: StandInServer

    @Before
    fun startServer() {
        runBlocking { LocalDataSource(RuntimeEnvironment.getApplication()).dataStore.edit { it.clear() } }
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Config::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationWrapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RaterWrapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
    }

    // A signed-in user who let the app use the location, and the device's permissions given; the
    // location SDK's singletons (one per process), which an earlier test's app started, are forgotten
    protected fun trackedUser() {
        InOutReportTest.forgetTheSdk()
        server.users["marta@example.com"]!!.addProperty("accepted_location_for_offers", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        AppScreens.logIn("marta@example.com", "secret3")
    }

    @After
    fun stopServer() {
        server.stop()
        Class.forName("com.zenrezo.core.data.local.LocalDataSourceKt").getDeclaredField("appDataStore\$delegate")
            .apply { isAccessible = true }.get(null)
            .let { it.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(it, null) }
    }
}
