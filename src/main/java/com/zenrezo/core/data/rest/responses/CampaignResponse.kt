/*
 * Decodes a campaign record from JSON with kotlinx.serialization and turns it into the domain
 * Campaign. Dates go through CalendarSerializer3, and each commerce entry is read as a
 * CommerceCampaignResponse. After decoding, toCampaign is the only step: it picks an enum for the
 * type string, turns numeric flags into Booleans, parses the balance strings, and fills in
 * defaults for absent values.
 */
package com.zenrezo.core.data.rest.responses

import com.zenrezo.core.data.rest.responses.campaign.CommerceCampaignResponse
import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Most properties have defaults, so their keys may be left out of the JSON. id, name, type and
 * givenPrizes have none, so under the usual Json settings decoding fails if one of those keys is
 * missing. type may still be present as null.
 */
@Serializable
data class CampaignResponse (
    @SerialName("id")
    val id: Long,
    val name: String,
    val description: String? = null,
    @SerialName("campaign_type")
    val type: String?,
    val code: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("tickets_count")
    val ticketsCount: Int? = 0,
    @SerialName("spent_balance")
    val spentBalance: String? = null,
    @SerialName("pending_balance")
    val pendingBalance: String? = null,
    @SerialName("start_date")
    @Serializable(with = CalendarSerializer3::class)
    val startDate: Calendar? = null,
    @SerialName("end_date")
    @Serializable(with = CalendarSerializer3::class)
    val endDate: Calendar? = null,
    @SerialName("is_loyalty_card")
    val isLoyaltyCard: Int? = 0,
    val stamps: Int? = 0,
    @SerialName("tickets_not_redeemed_count")
    val ticketsNotRedeemedCount: Int? = 0,
    @SerialName("appointment_url")
    val appointmentUrl: String? = null,
    @SerialName("legal_url")
    val legalUrl: String? = null,
    @SerialName("legal_text")
    val legalText: String? = null,
    @SerialName("loyalty_message")
    val loyaltyMessage: String? = null,
    @SerialName("commerces")
    val commerceEntityList: List<CommerceCampaignResponse>? = null,
    @SerialName("generate_qr_tickets")
    val generateQrTickets: Int? = null,
    @SerialName("balance_not_visible_in_app")
    val balanceNotVisibleInApp: Int? = null,
    @SerialName("exhausted_prices_message")
    val exhaustedPricesMessage: String? = null,
    @SerialName("has_max_loyalty_cards_per_user")
    val hasMaxLoyaltyCardsPerUser: Int? = null,
    @SerialName("has_max_total_loyalty_cards")
    val hasMaxLoyaltyCards: Int? = null,
    @SerialName("max_loyalty_cards_per_user")
    val loyaltyCardPerUser: Int? = null,
    @SerialName("validated_cards")
    val validatedCards: Int? = null,
    @SerialName("completed_cards")
    val completedCards: Int? = null,
    @SerialName("incomplete_cards")
    val incompleteCards: Int? = null,
    @SerialName("given_prizes")
    val givenPrizes: Int,
    @SerialName("max_total_loyalty_cards")
    val totalPrizes: Int? = null,
    @SerialName("poll_vote_location_verified_in_commerce")
    val locationRequired: Int? = null,
    @SerialName("tickets_disabled")
    val ticketsDisabled: Int? = null
) {
    // Integer flags count as true only when equal to 1, so 0, 2 or null all give false. The
    // balance strings are parsed as Float: "12.5" becomes 12.5f, while "abc" or null becomes 0f.
    fun toCampaign(): Campaign {
        // The match is exact and case-sensitive, so "Promotion", null or any unlisted string falls
        // to OTHERS. Keys are matched as spelled here, including "comunication".
        val type = when (this.type) {
            "promotion" -> Campaign.CampaignType.PROMOTION
            "rrpp" -> Campaign.CampaignType.RRPP
            "event" -> Campaign.CampaignType.EVENT
            "loyalty" -> Campaign.CampaignType.LOYALTY
            "vipservice" -> Campaign.CampaignType.SERVICE_VIP
            "comunication" -> Campaign.CampaignType.COMMUNICATION
            "digital" -> Campaign.CampaignType.DIGITAL
            "service" -> Campaign.CampaignType.SERVICE
            else -> Campaign.CampaignType.OTHERS
        }

        // Some nullable counts are defaulted and others pass through as they are. validatedCards,
        // completedCards and incompleteCards become 0 when null, and loyaltyCardPerUser becomes 1.
        // ticketsCount, stamps, ticketsNotRedeemedCount and totalPrizes (passed as
        // maxTotalLoyaltyCards) keep null. A null commerce list stays null instead of becoming an
        // empty list. Within the list, an entry with a null count gets 0.
        return Campaign(
            campaignId = id,
            name = name,
            description = description,
            campaignType = type,
            code = code,
            imgUrl = imageUrl,
            ticketsCount = ticketsCount,
            spentBalance = spentBalance?.toFloatOrNull() ?: 0f,
            pendingBalance = pendingBalance?.toFloatOrNull() ?: 0f,
            startDate = startDate,
            endDate = endDate,
            isLoyaltyCard = isLoyaltyCard == 1,
            stamps = stamps,
            ticketsNotRedeemedCount = ticketsNotRedeemedCount,
            appointmentUrl = appointmentUrl,
            legalUrl = legalUrl,
            legalText = legalText,
            loyaltyMessage = loyaltyMessage,
            commerces = commerceEntityList?.map { commerce ->
                CommerceCampaign(
                    id = commerce.id,
                    name = commerce.name,
                    count = commerce.count ?: 0,
                )
            },
            generateQrTickets = generateQrTickets == 1,
            balanceNotVisibleInApp = balanceNotVisibleInApp == 1,
            // not provided by this response
            null,
            exhaustedPricesMessage = exhaustedPricesMessage ?: "",
            hasMaxLoyaltyCardsPerUser = hasMaxLoyaltyCardsPerUser == 1,
            hasMaxLoyaltyCards = hasMaxLoyaltyCards == 1,
            loyaltyCardPerUser = loyaltyCardPerUser ?: 1,
            validatedCards = validatedCards ?: 0,
            completedCards = completedCards ?: 0,
            incompleteCards = incompleteCards ?: 0,
            givenPrizes = givenPrizes,
            maxTotalLoyaltyCards = totalPrizes,
            locationRequired = locationRequired == 1,
            ticketsDisabled = ticketsDisabled == 1
        )
    }
}
