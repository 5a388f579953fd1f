package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.route.RouteNetworkDataSource
import com.zenrezo.core.domain.repositories.RouteRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class RouteRepositoryImpl @Inject constructor(private val routeNetworkDataSource: RouteNetworkDataSource) : RouteRepository {


    // Retries failed loads up to four times, but never after a cancellation
    override fun getRoutes() = flow {
        routeNetworkDataSource.getRoutes().collect {
            emit(it)
        }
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
