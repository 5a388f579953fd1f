/*
 * Decodes a lottery's text, legal link and captcha flag from JSON via kotlinx.serialization.
 */
package com.zenrezo.core.data.rest.responses.lotteries

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless the description key is present, though its value may be null.
 */
@Serializable
data class LotteryRemote(
    @Required val description: String? = null,
    @SerialName("legal_text") val legalText: String? = null,
    @SerialName("legal_url") val legalUrl: String? = null,
    @SerialName("captcha_validation") val captchaValidation: Boolean = false,
)
