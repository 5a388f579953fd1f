/*
 * Decodes three flags from a loyalty-card validation reply.
 */
package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each key must be present.
 */
@Serializable
data class ValidateLoyaltyCardResponse(
    @SerialName("max_limit_per_user") val maxLimitPerUser:Boolean,
    @SerialName("max_total_limit")val maxTotalLimit:Boolean,
    @SerialName("loyalty_card_created")val loyaltyCardCreated:Boolean,
)
