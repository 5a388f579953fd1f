/*
 * Decoded route payload; a missing "day" or "sections" key leaves that property null through its
 * default.
 */
package com.zenrezo.core.data.rest.responses.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteResponse(
    @SerialName("day")
    val day: Long? = null,

    @SerialName("sections")
    val sections: List<SectionResponse>? = null,
)
