package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

/** Play Center local poko. */
@Serializable
data class PlayCenterLocal(val enabled: Boolean)
