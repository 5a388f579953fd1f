/*
 * Checks LocationRepositoryImpl over the Salida SDK. A building stored in the SDK's DBFlow tables
 * and marked as the last one entered is reported by getLastInBuilding only after a location fix
 * passes through Robolectric's LocationManager shadow. After that fix, the repository also answers
 * the SDK's buildings, no current zone and the last location, and stopLocation clears that
 * location. SessionTracker.instance is reset before each test and FlowManager is torn down after
 * it.
 */
package com.zenrezo.core.data.repositories

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.pelretia.salida.Building
import com.pelretia.salida.BuildingModel
import com.pelretia.salida.BuildingZoneModel
import com.pelretia.salida.Salida
import com.pelretia.salida.SessionTracker
import com.raizlabs.android.dbflow.config.FlowManager
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SalidaPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRepositoryTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    // The SDK's tracker is one per process: one that an earlier test's app started is forgotten first
    @Before
    fun forgetEarlierTracking() {
        SessionTracker.instance = null
    }

    @After
    fun closeDatabase() = FlowManager.destroy()

    @Test
    fun theRepositoryGivesTheSdksBuildingsWhereTheUserIsAndTheLastLocation() = runBlocking {
        val salida = Salida.createInstance(context)
        // the SDK keeps the centre that the location server gave it, and the user went in
        val centre = BuildingModel().apply {
            id = 1; name = "Centre"; latitude = 36.5; longitude = -6.27; radius = 150.0
            zones = mutableListOf(BuildingZoneModel().apply { id = 11; code = "A1"; buildingId = 1 })
        }
        // The centre is saved through DBFlow's model adapter, the same table the SDK reads
        // buildings from.
        FlowManager.getModelAdapter(BuildingModel::class.java).save(centre)
        SalidaPreferences.saveLastInsideBuilding(context, Building(centre))
        // Lets any work the SDK posted to the main thread run before the repository is built.
        shadowOf(Looper.getMainLooper()).idle()

        val repository = LocationRepositoryImpl(UserLocalDataSource(LocalDataSource(context)), "",
            context.getSharedPreferences("core", 0), false, salida)
        // Before any location fix, the stored "last inside" building is not reported.
        assertNull(repository.getLastInBuilding().first())

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        repository.bindLocation(true).firstOrNull()
        // The fix is 0.0001° north and west of the centre, about 14 m away, well within its 150 m
        // radius.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.5001; longitude = -6.2701; accuracy = 8f; time = 1L }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        // Idling delivers the simulated fix to the listeners registered by bindLocation.
        shadowOf(Looper.getMainLooper()).idle()

        val building = repository.getLastInBuilding().first()!!
        // The building comes back with its id 1 and its single zone 11.
        assertEquals(listOf(1L, 11L), listOf(building.id, building.zones.single().id))
        // with no stay's session open, the location server places the user in no zone
        assertNull(repository.getCurrentZone().first())
        assertEquals(listOf("Centre"), repository.getBuildings().first().map { it.name })
        val last = repository.getLastLocation().first()!!
        assertEquals(listOf(36.5001, -6.2701), listOf(last.latitude, last.longitude))

        // After stopLocation, the repository no longer answers a last location.
        repository.stopLocation().firstOrNull()
        assertNull(repository.getLastLocation().first())
    }
}
