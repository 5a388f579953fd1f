/*
 * Lists the campaigns of one campaign type through the campaign repository.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCampaignsByTypeUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<Campaign.CampaignType, Flow<List<Campaign>>> {

    /**
     * No filtering is done here, and the type goes to the repository unchanged.
     */
    override suspend operator fun invoke(parameters: Campaign.CampaignType) =
        repository.getCampaignsByType(parameters)
}
