package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.lotteries.LotteryRemote
import com.zenrezo.core.data.rest.responses.lotteries.LotteryResultRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

// A lottery of a campaign: whether the user's code won, and the winner's record
interface LotteriesService {

    @GET("api/lotteries/{winId}/check")
    suspend fun check(@Path("winId") winId: String, @Query("user_id") userId: String): LotteryRemote?

    @GET("api/lotteries/{winId}")
    suspend fun getById(@Path("winId") winId: String, @Query("user_id") userId: String): LotteryResultRemote?
}
