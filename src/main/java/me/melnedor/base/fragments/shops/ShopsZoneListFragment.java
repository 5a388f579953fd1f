/*
 * Lists the commerces of one zone. newInstance stores the zone code in the arguments, and
 * executeUseCase reads it back to query that zone. The screen shows no title.
 */
package me.melnedor.base.fragments.shops;

import android.os.Bundle;

/**
 * The commerces of one zone of the centre's map.
 */
public class ShopsZoneListFragment extends BaseShopsListFragment {
    private static final String ZONE_CODE = "zone_code";

    public static ShopsZoneListFragment newInstance(String zoneCode) {
        Bundle args = new Bundle();
        args.putString(ZONE_CODE, zoneCode);
        ShopsZoneListFragment fragment = new ShopsZoneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void executeUseCase() {
        // requireArguments throws when the fragment has no arguments.
        getCommercesByZone(requireArguments().getString(ZONE_CODE));
    }
}
