/*
 * Declares the proposal operations. Lists come by event, category, commerce, user type, search,
 * inbox or visit list, with single lookups by id. Other methods cover coupon redemption, likes,
 * votes, read marks, the unread count and adding events to the calendar. Several list getters are
 * suspend functions that still return a flow, so they must be called inside a coroutine before the
 * flow can be collected.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import com.zenrezo.core.domain.poko.proposal.Coupon
import kotlinx.coroutines.flow.Flow

interface ProposalRepository {
    suspend fun getEventProposals(): Flow<List<Proposal>>
    suspend fun getProposalsByCategory(categoryId: Long): Flow<List<Proposal>>
    suspend fun getFeaturedProposals(): Flow<List<Proposal>>
    suspend fun getInboxProposals(): Flow<List<Proposal>>
    suspend fun searchProposals(query: String): Flow<List<Proposal>>
    /**
     * The coupon id is an Int while the proposal id is a Long.
     */
    fun redeemCoupon(couponId: Int, proposalId: Long): Flow<Coupon>
    fun updateLikeStatus(likeStatus: Proposal.LikeStatus, proposalId: Long): Flow<Unit>
    fun getShowCouponExchangeReminder(): Flow<Boolean>
    fun getVisitListEvents(): Flow<List<Proposal>>
    // The number of unread inbox proposals
    fun getUnreadCount(): Flow<Int>
    suspend fun getProposalsByCommerce(commerceId: Long): Flow<List<Proposal>>
    fun addEventToCalendar(parameters: EventParameters): Flow<Unit>
    fun getRankingProposal(id: Long): Flow<Ranking?>
    fun getProposalById(id: Long): Flow<Proposal?>
    fun getVisitListNews(): Flow<List<Proposal>>
    fun setProposalAsVoted(following: Proposal): Flow<Unit>
    /**
     * The only suspend method that returns no flow: it ends when the call returns.
     */
    suspend fun setProposalAsRead(following: Proposal)
    fun deleteProposalVote(proposal: Proposal): Flow<Unit>
    suspend fun getProposals(showAll: Boolean): Flow<List<Proposal>>
    suspend fun getProposalsByUserType(userType: String): Flow<List<Proposal>>
}
