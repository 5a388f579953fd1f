package com.zenrezo.core.data.rest.services

import retrofit2.Response
import retrofit2.http.DELETE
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

    @DELETE("api/proposals/{proposalId}/vote")
    suspend fun deleteProposalVote(@Path("proposalId") proposalId: Long): Response<Unit>
}
