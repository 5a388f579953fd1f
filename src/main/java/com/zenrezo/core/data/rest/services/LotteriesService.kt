package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.lotteries.LotteryRemote
import com.zenrezo.core.data.rest.responses.lotteries.LotteryResultRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

// The lottery of a campaign: its description, and whether a user's code wins it
interface LotteriesService {

    @GET("api/lotteries/check")
    suspend fun check(
        @Query("user_id") userId: String,
        @Query("code") code: String,
        @Query("campaign_id") campaignId: String
    ): LotteryResultRemote

    @GET("api/lotteries/{campaignId}")
    suspend fun getById(@Path("campaignId") campaignId: String, @Query("code") code: String): LotteryRemote
}
