/*
 * Holds one entry of a commerce's extras list. The JSON key label fills name, and the other keys
 * match their property names.
 */
package com.zenrezo.core.data.rest.responses.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtraAttributeResponse(
    val code: String,
    @SerialName("label")
    val name: String,
    val value: String,
    val type: String
)
