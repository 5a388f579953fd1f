/*
 * Takes a code string and passes it to the campaign repository's gift voucher balance query,
 * returning that query's untyped flow.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCampaignByCodeUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<String, Flow<Any>> {

    override suspend operator fun invoke(parameters: String) =
        repository.getGiftVoucherBalance(parameters)
}
