/*
 * Serializable registration form field flags, mapped to the domain FormField.
 */
package com.zenrezo.core.data.local.poko.app_config

import com.zenrezo.core.domain.poko.appconfig.FormField
import kotlinx.serialization.Serializable

/** Registration form field local poko. */
@Serializable
data class RegisterFieldLocal(var visible: Boolean, var mandatory: Boolean) {
    /**
     * Copies both flags as they stand at call time into a new FormField.
     */
    fun toDomain() = FormField(visible = visible, mandatory = mandatory)
}
