package com.zenrezo.core.data.db.entities.catalog

import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Proposal.LikeStatus
import com.zenrezo.core.domain.poko.catalog.Proposal.ProposalType
import java.util.Calendar

/**
 * Type and multiExchange keep their stored raw forms, a string and an integer, and are interpreted
 * only when toProposal runs.
 */
data class ProposalLocal(
    val id: Long,
    val name: String,
    val type: String,
    val startDate: Calendar,
    val endDate: Calendar,
    val eventStartDate: Calendar?,
    val eventEndDate: Calendar?,
    val description: String,
    val imageUrl: String?,
    val couponUsageLimit: Long?,
    val couponUsages: Long?,
    val couponText: String?,
    val commerceId: Long?,
    val commerce: CommerceLocal?,
    val categoryId: Long?,
    val category: CategoryLocal?,
    val campaignId: Long?,
    val zoneCode: String?,
    val featured: Boolean,
    val event: Boolean,
    val priority: Long?,
    val hideHome: Boolean,
    val likeStatus: LikeStatus,
    val lastUpdateTime: Calendar,
    val couponUsed: Calendar?,
    val userTypes: List<String>?,
    val extraAttributes: List<ExtraAttributeLocal>?,
    val couponBuildings: List<Long>?,
    val position: Int,
    val showInInbox: Boolean,
    val read: Boolean,
    val multiExchange: Int?,
    val exchangeLimitByUser: Int?,
    val exchangesByUserDates: List<String>?,
    val showPoll: Boolean,
    val voted: Boolean,
    val votes: Int?,
    val visitList: Boolean,
    val couponCommerceIds: List<Long>?,
    val exchangeReminder: Boolean,
) {
    /**
     * The type match is exact and case-sensitive: "commerce" gives COMMERCE, but "Commerce",
     * "event" or an empty string all fall back to CENTER, as does "center". ZoneCode is
     * lowercased, so "ZN1" becomes "zn1", and null stays null. MultiExchange becomes true only for
     * exactly 1, so 0, 2 and null all give false. Commerce is always converted with the fixed
     * arguments 0L and null, whatever the stored values.
     */
    fun toProposal(isVoteEnabled: Boolean) = Proposal(
        proposalId = id,
        proposalName = name,
        proposalType = when (type) {
            "center" -> ProposalType.CENTER
            "commerce" -> ProposalType.COMMERCE
            else -> ProposalType.CENTER
        },
        validFrom = startDate,
        validTo = endDate,
        eventStartDate = eventStartDate,
        eventEndDate = eventEndDate,
        information = description,
        urlImage = imageUrl,
        couponUsageLimit = couponUsageLimit,
        couponUsages = couponUsages,
        couponText = couponText,
        commerceId = commerceId,
        commerce = commerce?.toDomain(0L, null),
        categoryId = categoryId,
        category = category?.toDomain(),
        campaignId = campaignId,
        zoneCode = zoneCode?.lowercase(),
        isFeatured = featured,
        isEvent = event,
        priority = priority,
        hideHome = hideHome,
        likeStatus = likeStatus,
        lastUpdateTime = lastUpdateTime,
        couponUsed = couponUsed,
        userTypes = userTypes,
        extraAttributes = extraAttributes?.map { it.toDomain() },
        couponBuildings = couponBuildings,
        position = position,
        showInInbox = showInInbox,
        read = read,
        multiExchange = multiExchange == 1,
        exchangeLimitByUser = exchangeLimitByUser,
        exchangesByUserDates = exchangesByUserDates,
        isVoteEnabled = isVoteEnabled,
        showPoll = showPoll,
        voted = voted,
        votes = votes,
        visitList = visitList,
        couponCommerceIds = couponCommerceIds,
        exchangeReminder = exchangeReminder,
    )

    /**
     * The empty companion object lets extension functions be declared on ProposalLocal.Companion
     * and called as ProposalLocal.name(...).
     */
    companion object
}
