package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * PACV local poko.
 *
 * `ocrEnable` is read from the `"neodoc_ocr"` key via [SerialName].
 */
@Serializable
data class PacvLocal(
    val enabled: Boolean,
    @SerialName("neodoc_ocr") val ocrEnable: Boolean = false,
)
