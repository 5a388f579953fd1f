/*
 * A serializable holder for a single enabled flag; @JvmField lets Java read it without a getter.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class CallAlert(
    @JvmField val enabled: Boolean,
)
