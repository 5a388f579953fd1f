/*
 * Exposes the injected RouteService as a public property for direct calls.
 */
package com.zenrezo.core.data.rest.datasources.route

import com.zenrezo.core.data.rest.services.RouteService
import javax.inject.Inject

class RouteNetworkDataSource @Inject constructor(val routeService: RouteService)
