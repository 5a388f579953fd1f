/*
 * Decodes an enabled flag plus a nullable url and nullable urlParameters, the last read from the
 * url_parameters key.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TallyResponse(
    val enabled: Boolean,
    val url: String?,
    @SerialName("url_parameters")
    val urlParameters: List<String>?,
)
