/*
 * Serializable settings block of the stored configuration; the activity-vouchers flag defaults to
 * false when the JSON omits it.
 */
package com.zenrezo.core.data.local.poko.app_config

import com.zenrezo.core.domain.poko.appconfig.ActivityVouchers
import com.zenrezo.core.domain.poko.appconfig.Settings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored form of the configuration's settings.
 */
@Serializable
data class SettingsLocal(
    @SerialName("activity_vouchers_enabled")
    val activityVouchersEnabled: Boolean = false,
) {
    /**
     * Wraps the flag into the domain Settings through ActivityVouchers.
     */
    fun toDomain() = Settings(ActivityVouchers(activityVouchersEnabled))
}
