/*
 * Serializable welcome switches; with no defaults, both fields must be present when decoded.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Welcome(
    @JvmField val enabled: Boolean,
    @JvmField val showWeatherEnabled: Boolean
)
