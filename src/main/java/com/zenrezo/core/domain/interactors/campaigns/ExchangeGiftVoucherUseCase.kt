/*
 * Submits a gift voucher exchange request through the campaign repository and yields its result as
 * a flow of strings.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExchangeGiftVoucherUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<GiftVoucherExchangeRequest, Flow<String>> {

    /**
     * The request object goes to the repository unchanged.
     */
    override suspend operator fun invoke(parameters: GiftVoucherExchangeRequest) =
        repository.giftVoucherExchange(parameters)
}
