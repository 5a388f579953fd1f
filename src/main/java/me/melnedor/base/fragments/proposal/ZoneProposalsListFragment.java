package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The proposals of one zone of the centre's map: those whose zone code is the zone's.
 */
public class ZoneProposalsListFragment extends BaseProposalsFragment {
    private static final String ZONE_CODE = "zone_code";

    public static ZoneProposalsListFragment newInstance(String zoneCode) {
        Bundle args = new Bundle();
        args.putString(ZONE_CODE, zoneCode);
        ZoneProposalsListFragment fragment = new ZoneProposalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        disableSwipeRefresh();
        // Proposal zone codes are stored lowercased, so the zone's code is compared ignoring case.
        String zoneCode = requireArguments().getString(ZONE_CODE);
        coreWrapper.getProposals(false, list -> {
            List<Proposal> zoneProposals = new ArrayList<>();
            for (Proposal proposal : list) {
                if (proposal.zoneCode != null && proposal.zoneCode.equalsIgnoreCase(zoneCode)) {
                    zoneProposals.add(proposal);
                }
            }
            onExtraAttributedLoaded(zoneProposals);
            return Unit.INSTANCE;
        }, null);
    }
}
