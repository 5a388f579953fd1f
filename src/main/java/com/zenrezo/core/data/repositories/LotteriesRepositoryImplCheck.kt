/*
 * Checks a code against a campaign's lottery for the locally stored user and emits the server's
 * verdict once as a LotteryResult.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.rest.services.LotteriesService
import com.zenrezo.core.domain.poko.lotteries.LotteryResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LotteryResult>.check(
    lotteriesService: LotteriesService,
    userLocalDataSource: UserLocalDataSource,
    code: String,
    campaignId: String
) {
    // If getMe returns null, the !! below throws before any request is made.
    val userLocal = userLocalDataSource.getMe()

    val lotteryResultRemote =
        lotteriesService.check(userLocal!!.id.toString(), code, campaignId)

    // winnerLottery stays null when the response has none; otherwise only its name and image URL
    // are kept.
    emit(
        LotteryResult(
            isWinner = lotteryResultRemote.isWinner,
            userLimitReached = lotteryResultRemote.userLimitReached,
            totalLimitReached = lotteryResultRemote.totalLimitReached,
            winnerLottery = lotteryResultRemote.winnerLottery?.let { LotteryResult.WinnerLottery(it.name, it.imageUrl) },
            userDailyLimitReached = lotteryResultRemote.userDailyLimitReached
        )
    )
}
