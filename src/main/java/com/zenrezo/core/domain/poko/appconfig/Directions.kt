/*
 * A serializable enabled flag with a url that may be null.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Directions(
    @JvmField val enabled: Boolean,
    @JvmField val url: String?,
)
