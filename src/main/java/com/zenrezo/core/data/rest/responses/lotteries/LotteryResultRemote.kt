/*
 * Decodes a lottery draw's outcome from JSON: win and limit flags, plus the won lottery's name and
 * image.
 */
package com.zenrezo.core.data.rest.responses.lotteries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The winner key and both limit keys must be present; lottery becomes null and
 * user_daily_limit_reached false when absent.
 */
@Serializable
data class LotteryResultRemote(
    @SerialName("winner") val isWinner: Boolean,
    @SerialName("user_limit_reached") val userLimitReached: Boolean,
    @SerialName("total_limit_reached") val totalLimitReached: Boolean,
    @SerialName("lottery") val winnerLottery: WinnerLotteryRemote? = null,
    @SerialName("user_daily_limit_reached") val userDailyLimitReached: Boolean = false,
) {
    /**
     * Once a lottery object is sent, both name and image_url are required.
     */
    @Serializable
    data class WinnerLotteryRemote(
        val name: String,
        @SerialName("image_url") val imageUrl: String,
    )
}
