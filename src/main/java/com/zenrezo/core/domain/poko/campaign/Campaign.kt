package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

/**
 * A campaign of the centre: a promotion, a loyalty card, an event, a gift card's activity...
 */
data class Campaign(
    @JvmField val campaignId: Long,
    @JvmField val name: String,
    @JvmField val description: String? = null,
    @JvmField val campaignType: CampaignType = CampaignType.OTHERS,
    @JvmField val code: String? = null,
    @JvmField val imgUrl: String? = null,
    @JvmField val ticketsCount: Int? = 0,
    @JvmField val spentBalance: Float = 0f,
    @JvmField val pendingBalance: Float = 0f,
    @JvmField val startDate: Calendar? = null,
    @JvmField val endDate: Calendar? = null,
    @JvmField val isLoyaltyCard: Boolean = false,
    @JvmField val stamps: Int? = 0,
    @JvmField val ticketsNotRedeemedCount: Int? = 0,
    @JvmField val appointmentUrl: String? = null,
    @JvmField val legalUrl: String? = null,
    @JvmField val legalText: String? = null,
    @JvmField val loyaltyMessage: String? = null,
    @JvmField val commerces: List<CommerceCampaign>? = null,
    @JvmField val generateQrTickets: Boolean = false,
    @JvmField val balanceNotVisibleInApp: Boolean = false,
    @JvmField val giftVouchers: List<GiftVoucher>? = null,
    @JvmField val exhaustedPricesMessage: String = "",
    @JvmField val hasMaxLoyaltyCardsPerUser: Boolean = false,
    @JvmField val hasMaxLoyaltyCards: Boolean = false,
    @JvmField val loyaltyCardPerUser: Int = 1,
    @JvmField val validatedCards: Int = 0,
    @JvmField val completedCards: Int = 0,
    @JvmField val incompleteCards: Int = 0,
    @JvmField val givenPrizes: Int = 0,
    @JvmField val maxTotalLoyaltyCards: Int? = null,
    @JvmField val locationRequired: Boolean = false,
    @JvmField val redimLimitPerCampaign: Int = 0
) {
    enum class CampaignType {
        PROMOTION, RRPP, EVENT, LOYALTY, SERVICE_VIP, COMMUNICATION, DIGITAL, SERVICE, ACTIVITY_VOUCHER, OTHERS
    }
}
