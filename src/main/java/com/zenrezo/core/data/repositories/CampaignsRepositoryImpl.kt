package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.campaign.CampaignNetworkDataSource
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.domain.poko.campaign.Campaign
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
                    campaigns.toDomain()
                )
            }
        }.retryWhen { cause, attempt ->
            getCampaignsRetryPredicate().shouldRetryGetCampaigns(
                cause,
                attempt
            )
        }

    // OPERATION HELP: this function validate a loyalty card from the endpoint
    override fun validateLoyaltyCard(cardNumber: Long): Flow<String> =
        flow<String> {
            // The endpoint's string for the card number is emitted unchanged. It is not checked
            // here.
            campaignNetworkDataSource.validateLoyaltyCard(cardNumber).let { card ->
                emit(
                    card
                )
            }
        }.retryWhen { cause, attempt ->
            validateLoyaltyCardRetryPredicate().shouldRetryValidateLoyaltyCard(
                cause,
                attempt
            )
        }

   // OPERATION HELP: this function get campaigns ticket from the endpoint
    override fun getCampaignsTickets(campaignId: Long): Flow<String> =
        flow<String> {
            // The ticket result is passed through toString, so callers get its string form rather
            // than the value itself.
            campaignNetworkDataSource.getCampaignsTicket(campaignId).let { texts ->
                emit(
                    texts.toString()
                )
            }
        }.retryWhen { cause, attempt ->
            getCampaignsTicketsRetryPredicate().shouldRetryGetCampaignsTickets(
                cause,
                attempt
            )
        }



    // OPERATION HELP: this function get campaign by id from the endpoint
    override fun getCampaignById(id: Long): Flow<Campaign> =
        flow<Campaign> {
            // The domain mapping runs inside the flow, so a mapping exception also goes to the
            // retry predicate.
            campaignNetworkDataSource.getCampaign(id).toDomain().let { campaign ->
                emit(
                    campaign
                )
            }
        }.retryWhen { cause, attempt ->
            getCampaignByIdRetryPredicate().shouldRetryGetCampaignById(
                cause,
                attempt
            )
        }

    // OPERATION HELP: this function get campaigns filtered by type from the endpoint
    override fun getCampaignsByType(type: Campaign.CampaignType): Flow<List<Campaign>> =
        flow<List<Campaign>> {
            // The enum constant's name is sent as the filter, so renaming a CampaignType constant
            // changes the query value.
            campaignNetworkDataSource.getCampaignsByType(type.name).let { campaigns ->
                emit(
                    campaigns.toDomain()
                )
            }
        }.retryWhen { cause, attempt ->
            getCampaignsByTypeRetryPredicate().shouldRetryGetCampaignByType(
                cause,
                attempt
            )
        }

   // OPERATION HELP: this function get gift vouchers exchanges history from the endpoint
    override fun getGiftVoucherExchangesHistory(
        request: GiftVoucherExchangesHistoryRequest
    ): Flow<List<GiftVoucherExchangeRecord>> =
        flow<List<GiftVoucherExchangeRecord>> {
            // The request object is passed through as given, and the mapping happens before emit.
            campaignNetworkDataSource.giftVoucherExchangesHistory(
                request
            ).toDomain().let { vouchers ->
                emit(
                    vouchers
                )
            }
        }.retryWhen { cause, attempt ->
            getGiftVoucherExchangesHistoryRetryPredicate().shouldRetryGetGiftVoucherExchangesHistory(
                cause,
                attempt
            )
        }

    // OPERATION HELP: this function get gift vouchers from the endpoint
    override fun getGiftVouchers(): Flow<List<GiftCard>> =
        flow<List<GiftCard>> {
            campaignNetworkDataSource.giftVouchers().toDomain().let { vouchers ->
                emit(
                    vouchers
                )
            }
        }.retryWhen { cause, attempt ->
            getGiftVouchersRetryPredicate().shouldRetryGetGiftVouchers(
                cause,
                attempt
            )
        }

   // OPERATION HELP: this function get gift vouchers balance from the endpoint
    override fun getGiftVoucherBalance(voucherCode: String): Flow<GiftCard> =
        flow<GiftCard> {
            // The voucher code is sent as given. An exception from the mapping is retried like a
            // network failure.
            campaignNetworkDataSource.giftVouchersBalance(voucherCode)
                .toDomain().let { vouchers ->
                emit(
                    vouchers
                )
            }
        }.retryWhen { cause, attempt ->
            getGiftVoucherBalanceRetryPredicate().shouldRetryGetGiftVoucherBalance(
                cause,
                attempt
            )
        }



   // OPERATION HELP: this function get CRM campaigns from the endpoint
    override fun getCrmCampaigns(): Flow<List<Campaign>?> =
        flow<List<Campaign>?> {
            campaignNetworkDataSource.getCrmCampaigns().let { campaigns ->
                emit(
                    campaigns.toDomain()
                )
            }
        }.retryWhen { cause, attempt ->
            getCrmCampaignsRetryPredicate().shouldRetryGetCrmCampaigns(
                cause,
                attempt
            )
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
            giftVoucherExchangeRetryPredicate().shouldRetryGiftVoucherExchange(
                cause,
                attempt
            )
        }
}
