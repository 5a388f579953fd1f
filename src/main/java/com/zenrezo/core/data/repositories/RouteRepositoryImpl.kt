package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.route.RouteNetworkDataSource
import com.zenrezo.core.domain.parameters.route.InterestRoute
import com.zenrezo.core.domain.parameters.route.RouteParameters
import com.zenrezo.core.domain.parameters.route.TypeRoute
import com.zenrezo.core.domain.repositories.RouteRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class RouteRepositoryImpl @Inject constructor(private val routeNetworkDataSource: RouteNetworkDataSource) : RouteRepository {


    // Retries failed loads up to four times, but never after a cancellation
    override fun getRoutes(params: RouteParameters) = flow {
        // Dates as the requests send them ("2025-06-13"), today when not given; the type and the
        // interests by their names, the interests separated by commas
        fun date(text: String?) = Calendar.getInstance().apply { text?.let { time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)!! } }
        getRoutes(routeNetworkDataSource, params.clientId, params.latitude, params.longitude,
            date(params.initialDate), date(params.finalDate), params.typeRoute?.let { TypeRoute.valueOf(it) },
            params.interestRoute?.split(",")?.map { InterestRoute.valueOf(it.trim()) })
    }.retryWhen { t, i ->
        if (t is CancellationException) {
            false
        } else {
            // The attempt index starts at 0, so retries follow attempts 0 to 3: five collections
            // in all before the error propagates.
            i<4
        }
    }
}
