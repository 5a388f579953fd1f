package me.melnedor.base.common.bus

import com.zenrezo.core.domain.poko.campaign.CommerceCampaign

/** Event bus message: the user picked this commerce for a ticket. */
class CompletedCommerceEntitySelected(val commerceEntity: CommerceCampaign?)
