/*
 * Decodes file_url into url; with no default, a missing key fails decoding.
 */
package com.zenrezo.core.data.rest.responses.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileResponse(@SerialName("file_url") val url: String)
