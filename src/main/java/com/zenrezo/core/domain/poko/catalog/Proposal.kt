package com.zenrezo.core.domain.poko.catalog

import java.util.Calendar

/**
 * A proposal of the catalog: an offer, coupon, event or news of the centre or of a commerce.
 */
data class Proposal(
    @JvmField val proposalId: Long,
    @JvmField val proposalName: String,
    @JvmField val proposalType: ProposalType,
    @JvmField val validFrom: Calendar,
    @JvmField val validTo: Calendar,
    @JvmField val eventStartDate: Calendar?,
    @JvmField val eventEndDate: Calendar?,
    @JvmField val information: String,
    @JvmField val urlImage: String?,
    @JvmField val couponUsageLimit: Long?,
    @JvmField val couponUsages: Long?,
    @JvmField val couponText: String?,
    @JvmField val commerceId: Long?,
    @JvmField val commerce: Commerce?,
    @JvmField val categoryId: Long?,
    @JvmField val category: Category2?,
    @JvmField val campaignId: Long?,
    @JvmField val zoneCode: String?,
    @JvmField val isFeatured: Boolean,
    @JvmField val isEvent: Boolean,
    @JvmField val priority: Long?,
    @JvmField val hideHome: Boolean,
    @JvmField var likeStatus: LikeStatus,
    @JvmField val lastUpdateTime: Calendar,
    @JvmField val couponUsed: Calendar?,
    @JvmField val userTypes: List<String>?,
    @JvmField val extraAttributes: List<ExtraAttribute>?,
    @JvmField val couponBuildings: List<Long>?,
    @JvmField val position: Int,
    @JvmField val showInInbox: Boolean,
    @JvmField val read: Boolean,
    @JvmField val multiExchange: Boolean,
    @JvmField val exchangeLimitByUser: Int?,
    @JvmField val exchangesByUserDates: List<String>?,
    @JvmField val isVoteEnabled: Boolean,
    @JvmField val showPoll: Boolean,
    @JvmField val voted: Boolean,
    @JvmField val votes: Int?,
    @JvmField val visitList: Boolean,
    @JvmField val couponCommerceIds: List<Long>?,
    @JvmField val exchangeReminder: Boolean,
) {
    enum class LikeStatus { NONE, LIKE, DISLIKE }

    enum class ProposalType { CENTER, COMMERCE }
}
