/*
 * Wraps the routes listed under the JSON key "response", which stay null when that key is absent.
 */
package com.zenrezo.core.data.rest.responses.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GlobalResponse(
    @SerialName("response") val routes: List<RouteResponse>? = null
)
