/*
 * Given a numeric id, returns the flow from the campaign repository's loyalty card validation,
 * whose values are untyped and may be null.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCampaignRewardsUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<Long, Flow<Any?>> {

    override suspend operator fun invoke(parameters: Long) =
        repository.validateLoyaltyCard(parameters)
}
