package com.zenrezo.core.domain.poko.lotteries

data class LotteryResult (
    val isWinner: Boolean,
    val userLimitReached: Boolean,
    val totalLimitReached: Boolean,
    val winnerLottery: WinnerLottery?,
    val userDailyLimitReached: Boolean,
    ) {

    data class WinnerLottery (
        val name: String,
        val imageUrl: String
    )
}
