/*
 * Carries one description text, decoded from the JSON key "es".
 */
package com.zenrezo.core.data.rest.responses.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Description(
    @SerialName("es") val spain: String? = null,
)
