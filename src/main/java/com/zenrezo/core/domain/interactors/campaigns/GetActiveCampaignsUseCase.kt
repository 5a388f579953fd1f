/*
 * Provides the active campaign list, which may be null, as a use case with no input.
 */
package com.zenrezo.core.domain.interactors.campaigns

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.repositories.CampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActiveCampaignsUseCase @Inject constructor(
    private val repository: CampaignRepository
) : UseCase<Unit, Flow<List<Campaign>?>> {

    /**
     * Forwards to the repository's CRM campaign query and returns its flow as is.
     */
    override suspend operator fun invoke(parameters: Unit) =
        repository.getCrmCampaigns()
}
