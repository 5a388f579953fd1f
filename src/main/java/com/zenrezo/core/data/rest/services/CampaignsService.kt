/*
 * Retrofit API for campaigns, loyalty cards and gift vouchers, addressed by centre id, campaign
 * id, card number or voucher code. Every call but giftVoucherExchange returns a parsed body, so an
 * error status surfaces as HttpException.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.responses.campaign.GiftVoucherExchangeRecord
import com.zenrezo.core.data.rest.responses.CampaignResponse
import com.zenrezo.core.data.rest.responses.campaign.ActivitiesVoucherResponse
import com.zenrezo.core.data.rest.responses.campaign.TicketResponse
import com.zenrezo.core.data.rest.responses.campaign.ValidateLoyaltyCardResponse
import com.zenrezo.core.data.rest.responses.campaign.VoucherBalanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// The centre's campaigns, the user's loyalty cards and tickets, and its gift vouchers
interface CampaignsService {

    /**
     * When type is null, Retrofit leaves the query out and the list is unfiltered.
     */
    @GET("api/centers/{centerId}/campaigns")
    suspend fun getCampaigns(@Path("centerId") centerId: Int, @Query("type") type: String? = null): List<CampaignResponse>

    /**
     * The CRM campaigns come from their own sub-path of the centre's campaigns.
     */
    @GET("api/centers/{centerId}/campaigns/crm")
    suspend fun getCrmCampaigns(@Path("centerId") centerId: Int): List<CampaignResponse>

    @GET("api/campaigns/{campaignId}")
    suspend fun getCampaign(@Path("campaignId") campaignId: Long): CampaignResponse

    @GET("api/campaigns/{campaignId}/tickets")
    suspend fun getCampaignTickets(@Path("campaignId") campaignId: Long): List<TicketResponse>

    /**
     * A POST with no body; the card number in the path is all the server gets.
     */
    @POST("api/loyalty_cards/{cardNumber}/validation")
    suspend fun validateLoyaltyCard(@Path("cardNumber") cardNumber: Long): ValidateLoyaltyCardResponse

    @GET("api/gift_vouchers")
    suspend fun giftVouchers(): ActivitiesVoucherResponse

    /**
     * The code goes in the path; Retrofit URL-encodes it.
     */
    @GET("api/gift_vouchers/{code}/balance")
    suspend fun giftVoucherBalance(@Path("code") code: String): VoucherBalanceResponse

    /**
     * The history filters are sent as a JSON body, which is why this lookup is a POST.
     */
    @POST("api/gift_vouchers/history")
    suspend fun giftVoucherExchangesHistory(@Body request: GiftVoucherExchangesHistoryRequest): List<GiftVoucherExchangeRecord>

    /**
     * Returns the raw Response so the caller can map each refusal status to its own error; the
     * body is ignored.
     */
    @POST("api/gift_vouchers/exchange")
    suspend fun giftVoucherExchange(@Body request: GiftVoucherExchangeRequest): Response<Unit>
}
