package me.melnedor.base

import androidx.datastore.preferences.core.edit
import com.karumi.dexter.Dexter
import com.zenrezo.core.data.local.LocalDataSource
import kotlinx.coroutines.runBlocking
import me.melnedor.base.common.LocationWrapper
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

// A run of the app as installed anew, against the API stand-in. The app's preferences store is
// one per process (a top-level DataStore), so what an earlier test stored is cleared first; so is
// the permission library's pending request (one per process), which an earlier run left unanswered,
// and the app's location wrapper (one per process), which holds an earlier run's core.
abstract class AppTest {

    protected lateinit var server: StandInServer

    @Before
    fun startServer() {
        runBlocking { LocalDataSource(RuntimeEnvironment.getApplication()).dataStore.edit { it.clear() } }
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationWrapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
    }

    @After
    fun stopServer() {
        server.stop()
    }
}
