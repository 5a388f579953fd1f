package com.zenrezo.core.domain.poko.lotteries

data class Lottery (
     val description: String?,
     val legalText: String?,
     val legalUrl: String?,
     val captchaValidation: Boolean,
)
