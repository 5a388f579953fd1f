/*
 * Lists event proposals loaded through CoreWrapper under a title read from the arguments. The
 * factories attach a bundle, prepareBundle supplies the title entry, and onActivityCreated sets
 * the title, disables swipe refresh and hands the loaded list to onExtraAttributedLoaded.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import kotlin.Unit;

public class EventProposalsListFragment extends BaseProposalsFragment {
    private static final String TITLE = "title";

    /**
     * An empty bundle still lets requireArguments() succeed in onActivityCreated, but the title
     * then reads back as null.
     */
    public static EventProposalsListFragment newInstance() {
        Bundle args = new Bundle();
        EventProposalsListFragment fragment = new EventProposalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EventProposalsListFragment newInstance(boolean sendUpdateTitle) {
        Bundle args = new Bundle();
        EventProposalsListFragment fragment = new EventProposalsListFragment();
        args.putBoolean("update_title", sendUpdateTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stored with putSerializable, yet getString still reads it back because the object stored is
     * a String.
     */
    public static Bundle prepareBundle(String title) {
        Bundle arg = new Bundle();
        arg.putSerializable(TITLE, title);
        return arg;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireArguments() throws IllegalStateException if no arguments were ever set.
        super.setTitle(requireArguments().getString(TITLE));
        disableSwipeRefresh();
        coreWrapper.loadEventProposals(list -> {
            onExtraAttributedLoaded(list);
            return Unit.INSTANCE;
        });
    }
}
