/*
 * Serializable zone record tying a zone code to its building through building_id.
 */
package com.zenrezo.core.data.rest.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZoneResponse(
    val id: Long,
    val code: String,
    @SerialName("building_id")
    val buildingId: Long,
)
