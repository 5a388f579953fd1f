/*
 * Declares the campaign operations, each as a flow. They cover all campaigns, one by id, those of
 * a type, and the CRM ones as a nullable list. They also cover loyalty card validation, a
 * campaign's tickets, and gift vouchers with their balance, exchange and exchange history. The
 * last two take request objects from the REST layer, and the exchange emits a String.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.domain.poko.campaign.Campaign
import kotlinx.coroutines.flow.Flow

interface CampaignRepository {
    fun getCampaigns(): Flow<List<Campaign>>
    fun validateLoyaltyCard(cardNumber: Long): Flow<Any?>
    fun getCampaignsTickets(campaignId: Long): Flow<Any?>
    fun getCampaignById(id: Long): Flow<Campaign>
    fun getCampaignsByType(type: Campaign.CampaignType): Flow<List<Campaign>>
    fun getGiftVoucherExchangesHistory(request: GiftVoucherExchangesHistoryRequest): Flow<List<Any>>
    fun getGiftVouchers(): Flow<List<Any>>
    fun getGiftVoucherBalance(voucherCode: String): Flow<Any>
    fun getCrmCampaigns(): Flow<List<Campaign>?>
    fun giftVoucherExchange(request: GiftVoucherExchangeRequest): Flow<String>
}
