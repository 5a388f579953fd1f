/*
 * Serializable app-config response holding a single required enabled flag.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class PlayCenterResponse(val enabled: Boolean)
