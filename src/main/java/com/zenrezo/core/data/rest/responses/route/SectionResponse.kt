/*
 * Decoded element of a route's "sections" list; "name", "hours" and "points" each default to null
 * when their key is absent.
 */
package com.zenrezo.core.data.rest.responses.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SectionResponse(
    @SerialName("name")
    val name: String? = null,

    @SerialName("hours")
    val hours: Long? = null,

    @SerialName("points")
    val points: List<PointResponse>? = null,
)
