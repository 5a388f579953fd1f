/*
 * Fetches one lottery's details by campaign and code and emits them once, keeping only the
 * description, legal text, legal URL and captcha flag.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.services.LotteriesService
import com.zenrezo.core.domain.poko.lotteries.Lottery
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Lottery>.getById(
    lotteriesService: LotteriesService,
    campaignId: String,
    code: String
) {
    val lotteryRemote = lotteriesService.getById(campaignId, code)
    emit(
        Lottery(
            description = lotteryRemote.description,
            legalText = lotteryRemote.legalText,
            legalUrl = lotteryRemote.legalUrl,
            captchaValidation = lotteryRemote.captchaValidation,
        )
    )
}
