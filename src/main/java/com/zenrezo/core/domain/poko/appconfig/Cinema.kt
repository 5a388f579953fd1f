/*
 * A serializable value with one Boolean enabled switch, read directly as a field.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Cinema(
    @JvmField val enabled: Boolean,
)
