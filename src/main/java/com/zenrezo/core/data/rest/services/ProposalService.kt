package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.catalog.RankingResponse
import com.zenrezo.core.data.rest.responses.proposal.CouponResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// What the user does with a proposal, as the server keeps it
interface ProposalService {

    @POST("api/proposals/{proposalId}/read")
    suspend fun setProposalAsRead(@Path("proposalId") proposalId: Long): Response<Unit>

    @POST("api/proposals/{proposalId}/vote")
    suspend fun setProposalAsVoted(@Path("proposalId") proposalId: Long): Response<Unit>

    // Sends the event proposal to the user's calendar
    @POST("api/proposals/{proposalId}/calendar")
    suspend fun addEventToCalendar(@Path("proposalId") proposalId: Long): Response<Unit>

    // Exchanges the proposal's coupon with the PIN that the store gives
    @FormUrlEncoded
    @POST("api/proposals/{proposalId}/coupon")
    suspend fun redeemCoupon(
        @Field("pin") pin: Int,
        @Field("user_id") userId: Int?,
        @Path("proposalId") proposalId: Long
    ): CouponResponse

    // The proposals of a voting campaign, with the user's votes
    @GET("api/campaigns/{campaignId}/ranking")
    suspend fun getRankingProposal(@Path("campaignId") campaignId: Long): RankingResponse

    @DELETE("api/proposals/{proposalId}/vote")
    suspend fun deleteProposalVote(@Path("proposalId") proposalId: Long): Response<Unit>
}
