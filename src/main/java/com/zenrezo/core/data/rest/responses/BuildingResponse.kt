/*
 * Serializable building record with name, coordinates, radius, type and its nested list of zones.
 */
package com.zenrezo.core.data.rest.responses

import kotlinx.serialization.Serializable

@Serializable
data class BuildingResponse(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val type: String,
    val zones: List<ZoneResponse>,
)
