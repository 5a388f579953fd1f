/*
 * A serializable config holding one Boolean flag, exposed to Java as a plain field.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class AppEmailValidation(
    @JvmField val enabled: Boolean,
)
