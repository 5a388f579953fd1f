package com.zenrezo.core.domain.poko.catalog

import java.util.Calendar

/**
 * A proposal of the catalog: an offer, coupon, event or news of the centre or of a commerce.
 */
data class Proposal(
    val proposalId: Long,
    val proposalName: String,
    val proposalType: ProposalType,
    val validFrom: Calendar,
    val validTo: Calendar,
    val eventStartDate: Calendar?,
    val eventEndDate: Calendar?,
    val information: String,
    val urlImage: String?,
    val couponUsageLimit: Long?,
    val couponUsages: Long?,
    val couponText: String?,
    val commerceId: Long?,
    val commerce: Commerce?,
    val categoryId: Long?,
    val category: Category2?,
    val campaignId: Long?,
    val zoneCode: String?,
    val isFeatured: Boolean,
    val isEvent: Boolean,
    val priority: Long?,
    val hideHome: Boolean,
    var likeStatus: LikeStatus,
    val lastUpdateTime: Calendar,
    val couponUsed: Calendar?,
    val userTypes: List<String>?,
    val extraAttributes: List<ExtraAttribute>?,
    val couponBuildings: List<Long>?,
    val position: Int,
    val showInInbox: Boolean,
    val read: Boolean,
    val multiExchange: Boolean,
    val exchangeLimitByUser: Int?,
    val exchangesByUserDates: List<String>?,
    val isVoteEnabled: Boolean,
    val showPoll: Boolean,
    val voted: Boolean,
    val votes: Int?,
    val visitList: Boolean,
    val couponCommerceIds: List<Long>?,
    val exchangeReminder: Boolean,
) {
    enum class LikeStatus { NONE, LIKE, DISLIKE }

    enum class ProposalType { CENTER, COMMERCE }
}
