/*
 * Loads one campaign by its numeric id through the campaign repository.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCampaignByIdUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<Long, Flow<Campaign>> {

    /**
     * The id is passed on unchecked, and the repository's flow is returned as is.
     */
    override suspend operator fun invoke(parameters: Long) =
        repository.getCampaignById(parameters)
}
