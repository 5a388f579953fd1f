/*
 * Requests a day-by-day route plan for a client near a position and within a date range, and emits
 * it once as a Global. The optional interests and route type are first flattened into one query
 * string of Spanish keywords, and both dates go through DateSerializer. The nested response of
 * routes, sections and points is then copied into domain objects.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.route.RouteNetworkDataSource
import com.zenrezo.core.data.rest.serializers.DateSerializer
import com.zenrezo.core.domain.parameters.route.InterestRoute
import com.zenrezo.core.domain.parameters.route.TypeRoute
import com.zenrezo.core.domain.poko.Route.Global
import com.zenrezo.core.domain.poko.Route.Points
import com.zenrezo.core.domain.poko.Route.Route
import com.zenrezo.core.domain.poko.Route.Section
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

internal suspend fun FlowCollector<Global>.getRoutes(
    routeNetworkDataSource: RouteNetworkDataSource,
    clientId: Long,
    latitude: Double,
    longitude: Double,
    initialDate: Calendar,
    finalDate: Calendar,
    typeRoute: TypeRoute?,
    interestRoute: List<InterestRoute>?,
) {
    // Comma-separated interests followed by the route type, as the API expects
    val interests = buildString {
        // Each interest adds its keyword plus a comma, so [EVENT, MUSEUM] gives "eventos,museos,".
        // A null list adds nothing, and any unmatched value adds a bare comma.
        interestRoute?.forEach {
            append(
                when (it) {
                    InterestRoute.EVENT -> "eventos"
                    InterestRoute.ACTIVITY -> "actividades"
                    InterestRoute.MONUMENT -> "monumentos"
                    InterestRoute.MUSEUM -> "museos"
                    InterestRoute.CINEMA -> "cines"
                    InterestRoute.RESTAURANT -> "restaurantes"
                    InterestRoute.AFTERWORK -> "afterwork"
                    else -> ""
                }
            ).append(",")
        }
        // The type segment is always appended, even when the type is null or unmatched. After the
        // example above, COUPLE gives "eventos,museos,pareja,", and with no filters at all the
        // string is just ",".
        append(
            when (typeRoute) {
                TypeRoute.COUPLE -> "pareja"
                TypeRoute.FAMILY -> "familiar"
                else -> ""
            }
        ).append(",")
    }

    // The call suspends here, and any exception it throws passes to the collector, so nothing is
    // emitted.
    val routesRemote = routeNetworkDataSource.routeService.getRoutes(
        clientId,
        latitude,
        longitude,
        DateSerializer.format(initialDate),
        DateSerializer.format(finalDate),
        interests
    )

    // A null list at any level stays null rather than becoming empty. Descriptions keep only the
    // Spanish text, and imagen always starts blank.
    emit(
        Global(
            routes = routesRemote.routes?.mapTo(ArrayList()) { route ->
                Route(
                    day = route.day,
                    sections = route.sections?.mapTo(ArrayList()) { section ->
                        Section(
                            name = section.name,
                            hour = section.hours,
                            point = section.points?.map { point ->
                                Points(
                                    id = point.id,
                                    name = point.name,
                                    coordinates = point.coordinates,
                                    direction = point.direction,
                                    position = point.position,
                                    description = point.description?.spain,
                                    images = point.images,
                                    duration = point.duration,
                                    imagen = ""
                                )
                            }
                        )
                    }
                )
            }
        )
    )
}
