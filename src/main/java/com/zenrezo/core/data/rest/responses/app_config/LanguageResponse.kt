/*
 * Decodes a language pair whose `code` and `name` are required non-null strings.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class LanguageResponse(
    val code: String,
    val name: String
)
