package com.pelretia.salida

import android.app.Application
import com.pelretia.salida.InOutModelTest.INSIDE
import com.pelretia.salida.InOutReportTest.sampled
import com.raizlabs.android.dbflow.config.FlowManager
import com.zenrezo.core.CoreGraphTest
import com.zenrezo.core.domain.poko.location.ZoneExit
import me.melnedor.base.AppScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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

    // The zone and floor that the app's "where am I" answers
    private fun whereAmI(): ZoneExit {
        var answer: ZoneExit? = null
        graph.coreWrapper.requestLocation { answer = it }
        assertTrue(AppScreens.until { answer != null })
        return answer!!
    }

    @Test
    fun theUserIsInTheZoneOfTheStaysRecentScansStrongestAccessPoint() {
        // the last two seconds' scans count
        InOutReportTest.withTheToken(context, server).configObject.location.indoor.lastSamplesWindow = 2000
        graph.coreWrapper.bindLocation(null)
        InOutReportTest.enterTheCentre(Salida.createInstance(context))

        // zone A1's access point strongest (floor 0), then zone B2's (floor 1), then one of no zone ("NT")
        sampled(INSIDE[0], INSIDE[1], INSIDE[2])
        assertEquals(ZoneExit("A1", 0), whereAmI())
        Thread.sleep(2100)
        sampled(INSIDE[1], INSIDE[0], INSIDE[2])
        assertEquals(ZoneExit("B2", 1), whereAmI())
        Thread.sleep(2100)
        sampled(INSIDE[2], INSIDE[0], INSIDE[1])
        assertEquals(ZoneExit(null, 0), whereAmI())
    }
}
