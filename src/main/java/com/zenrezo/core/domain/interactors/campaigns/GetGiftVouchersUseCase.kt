/*
 * Fetches the gift vouchers through the campaign repository as a flow of lists whose items are
 * typed as Any, and it needs no input.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetGiftVouchersUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<Unit, Flow<List<Any>>> {

    override suspend operator fun invoke(parameters: Unit) =
        repository.getGiftVouchers()
}
