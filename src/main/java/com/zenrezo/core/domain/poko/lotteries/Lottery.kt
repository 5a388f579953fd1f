/*
 * Plain holder for a lottery's texts and its captcha requirement.
 */
package com.zenrezo.core.domain.poko.lotteries

data class Lottery (
     @JvmField val description: String?,
     @JvmField val legalText: String?,
     @JvmField val legalUrl: String?,
     @JvmField val captchaValidation: Boolean,
)
