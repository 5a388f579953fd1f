/*
 * Decodes a required enabled flag and an optional float read from the location_radius key into
 * radius.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the location_radius key is absent, radius falls back to its default of null.
 */
@Serializable
data class CouponInsideBuildingResponse(
    val enabled: Boolean,
    @SerialName(value = "location_radius")
    val radius: Float? = null,
)
