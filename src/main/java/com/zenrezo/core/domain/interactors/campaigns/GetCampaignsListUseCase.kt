/*
 * Returns the campaign list from the campaign repository with no input; unlike the active-campaign
 * use case, this list is not nullable.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCampaignsListUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<Unit, Flow<List<Campaign>>> {

    override suspend operator fun invoke(parameters: Unit) =
        repository.getCampaigns()
}
