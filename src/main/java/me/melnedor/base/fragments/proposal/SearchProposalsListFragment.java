/*
 * Lists proposals that match a text pattern and re-queries whenever the search engine reports a
 * new pattern. A null or empty pattern loads the full proposal list; any other pattern is sent to
 * searchProposals. Both paths hand the result to onExtraAttributedLoaded, and swipe refresh is
 * turned off.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.fragments.SearchEngineFragment;

public class SearchProposalsListFragment extends BaseProposalsFragment implements SearchEngineFragment.SearchListener {
    /**
     * Last pattern received, and null until onSearch first runs.
     */
    private String searchPattern;

    public static SearchProposalsListFragment newInstance() {
        Bundle args = new Bundle();
        SearchProposalsListFragment fragment = new SearchProposalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.setTitle(R.string.drawer_home);
        disableSwipeRefresh();
        // Re-applies the stored pattern; on a fresh fragment it is null, so the full list is
        // loaded.
        onSearch(searchPattern);
        setSearchTextVisible(true);
    }

    @Override
    public void onSearch(String pattern) {
        searchPattern = pattern;
        if (searchPattern == null || searchPattern.isEmpty()) {
            coreWrapper.getProposals(false, proposals -> {
                onExtraAttributedLoaded(proposals);
                return Unit.INSTANCE;
            }, null);
        } else {
            coreWrapper.searchProposals(searchPattern, proposals -> {
                onExtraAttributedLoaded(proposals);
                return Unit.INSTANCE;
            });
        }
    }
}
