/*
 * Declares one method returning the routes for the given parameters as an untyped flow.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.parameters.route.RouteParameters
import kotlinx.coroutines.flow.Flow

interface RouteRepository {
    fun getRoutes(params: RouteParameters): Flow<Any?>
}
