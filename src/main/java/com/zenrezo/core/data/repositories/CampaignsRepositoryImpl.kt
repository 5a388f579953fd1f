package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.campaign.CampaignNetworkDataSource
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.responses.campaign.ValidateLoyaltyCardResponse
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.campaign.HistoryMovement
import com.zenrezo.core.domain.poko.campaign.Ticket
import com.zenrezo.core.domain.poko.campaign.VoucherBalance
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Each method wraps one network call in a cold flow that emits once. retryWhen restarts the entire
 * block, so the call is sent again each time its own predicate allows.
 */
class CampaignsRepositoryImpl @Inject constructor(
    val campaignNetworkDataSource: CampaignNetworkDataSource,
) : CampaignRepository {

    // OPERATION HELP: this function get the campaigns from the endpoint
    override fun getCampaigns(): Flow<List<Campaign>> =
        flow<List<Campaign>> {
            campaignNetworkDataSource.getCampaigns().let { campaigns ->
                emit(
                    campaigns.map { it.toCampaign() }
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

    // OPERATION HELP: this function validate a loyalty card from the endpoint
    override fun validateLoyaltyCard(cardNumber: Long): Flow<ValidateLoyaltyCardResponse> =
        flow<ValidateLoyaltyCardResponse> {
            // The endpoint's answer for the card number is emitted unchanged. It is not checked
            // here.
            campaignNetworkDataSource.validateLoyaltyCard(cardNumber).let { card ->
                emit(
                    card
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

   // OPERATION HELP: this function get campaigns ticket from the endpoint
    override fun getCampaignsTickets(campaignId: Long): Flow<List<Ticket>> =
        flow<List<Ticket>> {
            campaignNetworkDataSource.getCampaignsTicket(campaignId).let { texts ->
                emit(
                    texts.map { Ticket(it.id, it.userId, it.campaignId, it.code, it.prints, it.createdAt) }
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }



    // OPERATION HELP: this function get campaign by id from the endpoint
    override fun getCampaignById(id: Long): Flow<Campaign> =
        flow<Campaign> {
            // The domain mapping runs inside the flow, so a mapping exception also goes to the
            // retry predicate.
            campaignNetworkDataSource.getCampaign(id).toCampaign().let { campaign ->
                emit(
                    campaign
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

    // OPERATION HELP: this function get campaigns filtered by type from the endpoint
    override fun getCampaignsByType(type: Campaign.CampaignType): Flow<List<Campaign>> =
        flow<List<Campaign>> {
            // The enum constant's name is sent as the filter, so renaming a CampaignType constant
            // changes the query value.
            campaignNetworkDataSource.getCampaignsByType(type.name).let { campaigns ->
                emit(
                    campaigns.map { it.toCampaign() }
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

   // OPERATION HELP: this function get gift vouchers exchanges history from the endpoint
    override fun getGiftVoucherExchangesHistory(
        request: GiftVoucherExchangesHistoryRequest
    ): Flow<List<HistoryMovement>> =
        flow<List<HistoryMovement>> {
            // The request object is passed through as given, and the mapping happens before emit.
            campaignNetworkDataSource.giftVoucherExchangesHistory(
                request
            ).toDomain().let { vouchers ->
                emit(
                    vouchers
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

    // OPERATION HELP: this function get gift vouchers from the endpoint
    override fun getGiftVouchers(): Flow<List<ActivityVoucher>> =
        flow<List<ActivityVoucher>> {
            campaignNetworkDataSource.giftVouchers().toDomain().let { vouchers ->
                emit(
                    vouchers
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

   // OPERATION HELP: this function get gift vouchers balance from the endpoint
    override fun getGiftVoucherBalance(voucherCode: String): Flow<VoucherBalance> =
        flow<VoucherBalance> {
            // The voucher code is sent as given. An exception from the mapping is retried like a
            // network failure.
            campaignNetworkDataSource.giftVouchersBalance(voucherCode)
                .toDomain().let { vouchers ->
                emit(
                    vouchers
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }



   // OPERATION HELP: this function get CRM campaigns from the endpoint
    override fun getCrmCampaigns(): Flow<List<Campaign>?> =
        flow<List<Campaign>?> {
            campaignNetworkDataSource.getCrmCampaigns().let { campaigns ->
                emit(
                    campaigns.map { it.toCampaign() }
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

    // OPERATION HELP: this function exchange a gift voucher from the endpoint
    override fun giftVoucherExchange(
        request: GiftVoucherExchangeRequest
    ): Flow<String> =
        flow<String> {
            // This exchange goes through retryWhen like the read calls, so each allowed retry
            // sends the same request again.
            campaignNetworkDataSource.giftVouchersExchange(
                request
            ).let { message ->
                emit(
                    message
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }
}
