/*
 * Decoded with kotlinx.serialization into a single required `enabled` flag for events.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class EventsResponse(
    val enabled: Boolean
)
