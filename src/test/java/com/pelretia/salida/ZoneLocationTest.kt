package com.pelretia.salida

import android.app.Application
import com.pelretia.salida.InOutModelTest.INSIDE
import com.pelretia.salida.InOutReportTest.await
import com.pelretia.salida.InOutReportTest.scanned
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.zenrezo.core.CoreGraphTest
import com.zenrezo.core.domain.poko.location.ZoneExit
import me.melnedor.base.AppScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.LocationRecord

// Where the user is in the centre, as the app asks it (CoreWrapper.requestLocation): the SDK, bound
// with its token, tracks the stay, and the location server places the stay's recent scans in the
// zone of their strongest access point
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoneLocationTest : CoreGraphTest() {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun forgetEarlierTracking() = InOutReportTest.forgetTheSdk()

    @After
    fun stopTracking() {
        Salida.createInstance(context).stopAllServices()
        FlowManager.destroy()
        InOutReportTest.forgetTheSdk()
    }

    // A scan in the stay, once the SDK has kept its samples
    private fun sampled(vararg macs: String) {
        val before = SQLite.select().from(LocationRecord::class.java).queryList().size
        scanned(*macs)
        await { SQLite.select().from(LocationRecord::class.java).queryList().size == before + macs.size }
    }

    // The zone code that the app's "where am I" answers
    private fun whereAmI(): String? {
        var answer: ZoneExit? = null
        graph.coreWrapper.requestLocation { answer = it }
        assertTrue(AppScreens.until { answer != null })
        return answer!!.zoneCode
    }

    @Test
    fun theUserIsInTheZoneOfTheStaysRecentScansStrongestAccessPoint() {
        // the last two seconds' scans count
        InOutReportTest.withTheToken(context, server).configObject.location.indoor.lastSamplesWindow = 2000
        graph.coreWrapper.bindLocation(null)
        InOutReportTest.enterTheCentre(Salida.createInstance(context))

        // zone A1's access point strongest, then zone B2's, then one of no zone ("NT")
        sampled(INSIDE[0], INSIDE[1], INSIDE[2])
        assertEquals("A1", whereAmI())
        Thread.sleep(2100)
        sampled(INSIDE[1], INSIDE[0], INSIDE[2])
        assertEquals("B2", whereAmI())
        Thread.sleep(2100)
        sampled(INSIDE[2], INSIDE[0], INSIDE[1])
        assertNull(whereAmI())
    }
}
