package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The configuration's "settings" object; a missing "activity_vouchers" leaves them disabled.
 */
@Serializable
data class SettingsResponse(
    @SerialName("activity_vouchers")
    val activityVouchers: ActivityVouchersResponse? = null,
)

@Serializable
data class ActivityVouchersResponse(
    val enabled: Boolean = false,
)
