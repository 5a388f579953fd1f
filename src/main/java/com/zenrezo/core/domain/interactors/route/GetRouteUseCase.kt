/*
 * Hands the route parameters straight to the route repository and returns its result unchanged.
 */
package com.zenrezo.core.domain.interactors.route

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.route.RouteParameters
import com.zenrezo.core.domain.repositories.RouteRepository
import javax.inject.Inject

class GetRouteUseCase @Inject constructor(
    private val repository: RouteRepository
) : UseCase<RouteParameters, Any> {

    /**
     * Typed as Any, so callers must cast the result themselves.
     */
    override suspend operator fun invoke(params: RouteParameters): Any {
        return repository.getRoutes(params)
    }
}
