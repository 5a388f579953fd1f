/*
 * Serializable config value with a single enabled flag and no other fields.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class EventsLocal(
    val enabled: Boolean,
)
