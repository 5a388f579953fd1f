/*
 * Holds one serializable on/off flag for the call alert setting.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class CallAlertLocal(
    val enabled: Boolean,
)
