package com.zenrezo.core.domain.poko.campaign

/**
 * The server's answer to a stamp card's validation: whether a card was created, and whether the
 * user's or the campaign's card limit was reached.
 */
data class CampaignValidationResult(
    @JvmField val maxLimitPerUser: Boolean,
    @JvmField val maxTotalLimit: Boolean,
    @JvmField val loyaltyCardCreated: Boolean,
)
