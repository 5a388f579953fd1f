/*
 * Lists featured and event proposals together under the fixed drawer_events title. The factories
 * only attach a bundle, and onActivityCreated sets the title, disables swipe refresh and passes
 * CoreWrapper's loaded list to onExtraAttributedLoaded.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import kotlin.Unit;

import me.melnedor.base.R;

public class FeatureAndEventProposalsListFragment extends BaseProposalsFragment {
    public static FeatureAndEventProposalsListFragment newInstance() {
        Bundle args = new Bundle();
        FeatureAndEventProposalsListFragment fragment = new FeatureAndEventProposalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the update_title flag is stored; the title in this class never comes from the
     * arguments.
     */
    public static FeatureAndEventProposalsListFragment newInstance(boolean sendUpdateTitle) {
        Bundle args = new Bundle();
        FeatureAndEventProposalsListFragment fragment = new FeatureAndEventProposalsListFragment();
        args.putBoolean("update_title", sendUpdateTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.setTitle(R.string.drawer_events);
        disableSwipeRefresh();
        // Returning Unit.INSTANCE satisfies the Kotlin function type that CoreWrapper expects for
        // the callback.
        coreWrapper.loadFeaturedAndEventProposals(list -> {
            onExtraAttributedLoaded(list);
            return Unit.INSTANCE;
        });
    }
}
