/*
 * Decodes a module's enabled flag and an optional OCR flag.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If neodoc_ocr is absent, ocrEnable is false.
 */
@Serializable
data class PacvResponse(val enabled: Boolean, @SerialName("neodoc_ocr") val ocrEnable: Boolean = false)
