/*
 * Thin suspend wrappers over CampaignsService that fill in the centre id (apiConfig) for the
 * centre-wide calls and pass every other argument through unchanged. Most calls return the parsed
 * body, and Retrofit raises HttpException on error statuses. Only giftVouchersExchange reads the
 * raw status itself and turns each known refusal into its own domain exception.
 */
package com.zenrezo.core.data.rest.datasources.campaign

import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.responses.campaign.GiftVoucherExchangeRecord
import com.zenrezo.core.data.rest.responses.CampaignResponse
import com.zenrezo.core.data.rest.responses.campaign.ActivitiesVoucherResponse
import com.zenrezo.core.data.rest.responses.campaign.TicketResponse
import com.zenrezo.core.data.rest.responses.campaign.ValidateLoyaltyCardResponse
import com.zenrezo.core.data.rest.responses.campaign.VoucherBalanceResponse
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.domain.exceptions.giftCard.GiftCardNotExist
import com.zenrezo.core.domain.exceptions.giftCard.RedemptionAmountGreaterThanPurchaseAmount
import com.zenrezo.core.domain.exceptions.giftCard.RedemptionAmountGreaterThanRemainingBalance
import com.zenrezo.core.domain.exceptions.giftCard.VoucherCanNotBeRedeemedInStore
import retrofit2.HttpException

/**
 * The campaigns of the centre whose id it is given (apiConfig), and its gift vouchers.
 */
class CampaignNetworkDataSource(private val service: CampaignsService, private val apiConfig: Int) {

    /**
     * The type query is left out because its default is null, so the server returns campaigns of
     * every type.
     */
    suspend fun getCampaigns(): List<CampaignResponse> = service.getCampaigns(apiConfig)

    /**
     * Uses the same endpoint as getCampaigns, narrowed by the "type" query parameter.
     */
    suspend fun getCampaignsByType(type: String): List<CampaignResponse> = service.getCampaigns(apiConfig, type)

    suspend fun getCrmCampaigns(): List<CampaignResponse> = service.getCrmCampaigns(apiConfig)

    /**
     * Looks up the campaign by its own id alone, not scoped to the centre.
     */
    suspend fun getCampaign(id: Long): CampaignResponse = service.getCampaign(id)

    suspend fun getCampaignsTicket(campaignId: Long): List<TicketResponse> = service.getCampaignTickets(campaignId)

    /**
     * Sent as a POST with the card number in the path and no body.
     */
    suspend fun validateLoyaltyCard(cardNumber: Long): ValidateLoyaltyCardResponse = service.validateLoyaltyCard(cardNumber)

    suspend fun giftVouchers(): ActivitiesVoucherResponse = service.giftVouchers()

    suspend fun giftVouchersBalance(code: String): VoucherBalanceResponse = service.giftVoucherBalance(code)

    /**
     * The filters travel as a JSON body of a POST, not as query parameters.
     */
    suspend fun giftVoucherExchangesHistory(request: GiftVoucherExchangesHistoryRequest): List<GiftVoucherExchangeRecord> =
        service.giftVoucherExchangesHistory(request)

    /**
     * Redeems part of a gift voucher; gives the server's message. The refusals that the gift card
     * screen tells apart arrive as their exceptions: no such card (404), more than the card was
     * bought for (422), more than it has left (409), not in this store (403).
     */
    suspend fun giftVouchersExchange(request: GiftVoucherExchangeRequest): String {
        // The service returns Response<Unit>, so Retrofit does not throw on error statuses here;
        // the status code is checked below.
        val response = service.giftVoucherExchange(request)
        // The error body is null on success, so the message is null there. On an error it holds
        // the server's text, which can only be read once, so it is read here once and handed to
        // whichever exception is thrown.
        val message = response.errorBody()?.string()
        // Any 2xx gives the literal "OK". For example, a 409 throws
        // RedemptionAmountGreaterThanRemainingBalance carrying the server's text. An unlisted
        // status such as 500 falls to HttpException, which wraps the whole response.
        return when (response.code()) {
            in 200..299 -> "OK"
            404 -> throw GiftCardNotExist(message)
            422 -> throw RedemptionAmountGreaterThanPurchaseAmount(message)
            409 -> throw RedemptionAmountGreaterThanRemainingBalance(message)
            403 -> throw VoucherCanNotBeRedeemedInStore(message)
            else -> throw HttpException(response)
        }
    }
}
