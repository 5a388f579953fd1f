package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

/**
 * A campaign of the centre: a promotion, a loyalty card, an event, a gift card's activity...
 */
data class Campaign(
    val campaignId: Long,
    val name: String,
    val description: String? = null,
    val campaignType: CampaignType = CampaignType.OTHERS,
    val code: String? = null,
    val imgUrl: String? = null,
    val ticketsCount: Int? = 0,
    val spentBalance: Float = 0f,
    val pendingBalance: Float = 0f,
    val startDate: Calendar? = null,
    val endDate: Calendar? = null,
    val isLoyaltyCard: Boolean = false,
    val stamps: Int? = 0,
    val ticketsNotRedeemedCount: Int? = 0,
    val appointmentUrl: String? = null,
    val legalUrl: String? = null,
    val legalText: String? = null,
    val loyaltyMessage: String? = null,
    val commerces: List<CommerceCampaign>? = null,
    val generateQrTickets: Boolean = false,
    val balanceNotVisibleInApp: Boolean = false,
    val giftVouchers: List<GiftVoucher>? = null,
    val exhaustedPricesMessage: String = "",
    val hasMaxLoyaltyCardsPerUser: Boolean = false,
    val hasMaxLoyaltyCards: Boolean = false,
    val loyaltyCardPerUser: Int = 1,
    val validatedCards: Int = 0,
    val completedCards: Int = 0,
    val incompleteCards: Int = 0,
    val givenPrizes: Int = 0,
    val maxTotalLoyaltyCards: Int? = null,
    val locationRequired: Boolean = false,
    val redimLimitPerCampaign: Int = 0
) {
    enum class CampaignType {
        PROMOTION, RRPP, EVENT, LOYALTY, SERVICE_VIP, COMMUNICATION, DIGITAL, SERVICE, ACTIVITY_VOUCHER, OTHERS
    }
}
