/*
 * Holds the outcome of a lottery attempt, including limit flags, and carries prize details in
 * WinnerLottery, which may be null.
 */
package com.zenrezo.core.domain.poko.lotteries

data class LotteryResult (
    @JvmField val isWinner: Boolean,
    @JvmField val userLimitReached: Boolean,
    @JvmField val totalLimitReached: Boolean,
    @JvmField val winnerLottery: WinnerLottery?,
    @JvmField val userDailyLimitReached: Boolean,
    ) {

    data class WinnerLottery (
        @JvmField val name: String,
        @JvmField val imageUrl: String
    )
}
