/*
 * Once the activity exists, reads a title and a campaign id from its arguments, then sets the
 * title and loads that campaign's ranking through the base fragment.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The proposals of a voting campaign with the user's votes, opened from the menu.
 */
@AndroidEntryPoint
public class RankingProposalListFragment extends Hilt_RankingProposalListFragment {
    private static final String TITLE = "title";
    private static final String CAMPAIGN_ID = "campaign_id";

    /**
     * Uses the same keys that onActivityCreated reads, so this bundle must be set as the
     * fragment's arguments. Without it, requireArguments throws.
     */
    public static Bundle prepareBundle(String title, long campaignId) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putLong(CAMPAIGN_ID, campaignId);
        return bundle;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(requireArguments().getString(TITLE));
        loadRankingProposals(requireArguments().getLong(CAMPAIGN_ID));
    }
}
