package me.melnedor.base.model;

import com.zenrezo.core.domain.poko.campaign.Campaign;

/**
 * A service of the centre, as the services screen shows it: the campaign that offers it, and
 * whether it is a VIP service.
 */
public class Service {
    private final Campaign campaignDomain;

    public Service(Campaign campaignDomain) {
        this.campaignDomain = campaignDomain;
    }

    public Campaign getCampaignDomain() {
        return campaignDomain;
    }

    public boolean isVip() {
        return campaignDomain.campaignType == Campaign.CampaignType.SERVICE_VIP;
    }
}
