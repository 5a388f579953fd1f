/*
 * Per-field registration settings decoded from the config response and convertible into a
 * RegisterFieldLocal for local storage.
 */
package com.zenrezo.core.data.rest.responses.app_config

import com.zenrezo.core.data.local.poko.app_config.RegisterFieldLocal
import kotlinx.serialization.Serializable

@Serializable
data class RegisterFieldResponse(
    var visible:Boolean,
    var mandatory:Boolean,
) {
    /**
     * Both flags pass through unchanged, so visible=true, mandatory=false yields a local with the
     * same two values.
     */
    fun toLocal(): RegisterFieldLocal {
        var local = RegisterFieldLocal(visible, mandatory)
        local.visible = visible
        local.mandatory = mandatory
        return local
    }
}
