/*
 * Loads the history of gift voucher exchanges that match the given request through the campaign
 * repository, as a flow of lists of untyped items.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExchangeHistoryUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<Any>>> {

    /**
     * Items are typed as Any, so callers cast them themselves.
     */
    override suspend operator fun invoke(parameters: GiftVoucherExchangesHistoryRequest) =
    repository.getGiftVoucherExchangesHistory(parameters)
}
