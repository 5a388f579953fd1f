/*
 * Reads the Parcelable stored under the "campaign" key of a bundle, asking for it as a Campaign.
 */
package me.melnedor.base.fragments.commercesMap;

import android.os.Bundle;

import com.zenrezo.core.domain.poko.campaign.Campaign;

public final class CampaignArgs {
    public static Object getCampaign(Bundle bundle) {
        return bundle.getParcelable("campaign", Campaign.class);
    }
}
