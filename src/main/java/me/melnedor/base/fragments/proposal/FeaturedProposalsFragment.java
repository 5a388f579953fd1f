/*
 * Lists featured proposals loaded through CoreWrapper under a title read from the arguments.
 * prepareBundle writes the title, and onActivityCreated sets it, disables swipe refresh and passes
 * the loaded list to onExtraAttributedLoaded.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import kotlin.Unit;

public class FeaturedProposalsFragment extends BaseProposalsFragment {
    private static final String TITLE = "title";

    /**
     * The empty bundle keeps requireArguments() from throwing, but getString then returns null for
     * the title.
     */
    public static FeaturedProposalsFragment newInstance() {
        Bundle args = new Bundle();
        FeaturedProposalsFragment fragment = new FeaturedProposalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FeaturedProposalsFragment newInstance(boolean sendUpdateTitle) {
        Bundle args = new Bundle();
        FeaturedProposalsFragment fragment = new FeaturedProposalsFragment();
        args.putBoolean("update_title", sendUpdateTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title is stored as a Serializable; getString reads it back because the value is a
     * String.
     */
    public static Bundle prepareBundle(String title) {
        Bundle arg = new Bundle();
        arg.putSerializable(TITLE, title);
        return arg;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(requireArguments().getString(TITLE));
        disableSwipeRefresh();
        coreWrapper.loadFeaturedProposals(list -> {
            onExtraAttributedLoaded(list);
            return Unit.INSTANCE;
        }, null);
    }
}
