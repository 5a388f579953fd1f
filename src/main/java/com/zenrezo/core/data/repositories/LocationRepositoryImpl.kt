package com.zenrezo.core.data.repositories

import android.content.SharedPreferences
import android.location.Location
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.domain.poko.location.Building
import com.zenrezo.core.domain.poko.location.Zone2
import com.zenrezo.core.domain.repositories.LocationRepository
import com.pelretia.salida.BuildingModel
import com.pelretia.salida.Coordinate
import com.pelretia.salida.Salida
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Repositorio de localizacion que consume el provider externo (Salida) para
 * obtener eventos de edificio y zona, ademas de la ultima ubicacion conocida.
 *
 * @property userLocalDataSource Origen local de datos del usuario.
 * @property sdkLicense Clave de licencia del SDK de ubicacion.
 * @property sdkInitialized Indicador de estado inicial desde el modulo DI.
 * @property salidaInitial Instancia de Salida configurada previamente.
 * @property initialized Indica si ya se configuro la instancia actual.
 * @property currentSalida Instancia actual del SDK en uso.
 */
@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val userLocalDataSource: UserLocalDataSource,
    @Named("sdkLicense") private val sdkLicense: String,
    sharedPreferences: SharedPreferences,
    @Named("initSDK") private val sdkInitialized: Boolean,
    @Named("SalidaInstance") private val salidaInitial: Salida
): LocationRepository {

    /**
     * The class is a singleton, so these fields are shared by every caller. The queries below give
     * null or nothing until bindLocation has run.
     */
    private var initialized: Boolean = false
    private var currentSalida: Salida? = null

    override fun getLastInBuilding(): Flow<Building?> = flow {
        currentSalida?.currentBuilding()?.let { building ->
            building.server_data?.toDomain()?.let {
                emit(
                    it
                )
            } ?: emit(null)
        } ?: emit(null)
    }

    /**
     * Only the first zone is used, upper-cased. The result is null when unbound or when there is
     * no zone.
     */
    override fun getCurrentZone(): Flow<String?> = flow {
        emit(
            currentSalida?.currentZones()?.firstOrNull()?.uppercase()
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    /**
     * The flow emits Unit once the bind has run. Once an instance is set, each call runs startBle on
     * it whatever bleStart says, and a retry runs it again.
     */
    override fun bindLocation(bleStart: Boolean): Flow<Unit> = flow<Unit> {
        currentSalida?.startBle() ?: run<Unit> {
            // Primera vinculacion: se toma la instancia proporcionada por DI
            currentSalida = salidaInitial
            initialized = sdkInitialized
            if (bleStart) salidaInitial.startBle()
        }
        emit(Unit)
    }.retryWhen { _, attempt -> attempt < 4 }

    /**
     * Does nothing before binding. The instance is kept, so a later bindLocation restarts BLE on
     * it.
     */
    override fun stopLocation(): Flow<Unit> = flow {
        currentSalida?.stopAllServices()
    }

    override fun getLastLocation(): Flow<Location?> = flow {
        currentSalida?.let { salida ->
            salida.currentCoordinate()?.let { coordinate ->
                emit(coordinate.toDomain())
            } ?: emit(null)
        } ?: emit(null)
    }

    /**
     * Buildings without server data are dropped. When unbound, the flow completes without
     * emitting.
     */
    override fun getBuildings(): Flow<List<Building>> = flow {
        currentSalida?.getBuildings()?.let { buildings ->
            emit(buildings.mapNotNull { it.server_data?.toDomain() })
        }
    }.retryWhen { _, attempt -> attempt < 4 }

}

// The SDK's building as the domain's: its zones by code, their sequence the zone's floor, which
// the SDK keeps (the server's buildings give none); the SDK's buildings are the centre's own, none
// the opposition.
private fun BuildingModel.toDomain(): Building = Building(
    id = id,
    name = name ?: "",
    latitude = latitude,
    longitude = longitude,
    radius = radius,
    opposition = false,
    zones = getZones().mapTo(ArrayList()) { zone -> Zone2(id = zone.id, sequence = zone.floor.toLong(), code = zone.code ?: "") }
)

private fun Coordinate.toDomain(): Location = Location("salida").also {
    it.latitude = latitude
    it.longitude = longitude
    it.accuracy = accuracy
    it.time = time
}
