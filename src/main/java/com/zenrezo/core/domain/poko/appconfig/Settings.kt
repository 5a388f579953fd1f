package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

/**
 * The centre's settings that are not modules. Activity vouchers open only when enabled; a
 * configuration without settings leaves them closed.
 */
@Serializable
data class Settings(
    @JvmField val activityVouchers: ActivityVouchers = ActivityVouchers()
)

@Serializable
data class ActivityVouchers(
    @JvmField val enabled: Boolean = false
)
