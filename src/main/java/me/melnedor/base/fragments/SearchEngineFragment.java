/*
 * Hosts a catalogue search made of a SearchView in the options menu and a one-tab pager whose page
 * lists the results. Submitted text goes to a SearchEnginePresenter, which calls searchPattern
 * back. searchPattern passes the query to every registered SearchListener, and the results page
 * registers itself when the pager creates or restores it. The query is saved when the view is
 * destroyed and put back into the SearchView when the menu is rebuilt.
 */
package me.melnedor.base.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.R;
import me.melnedor.base.common.KeyBoardUtils;
import me.melnedor.base.fragments.proposal.SearchProposalsListFragment;
import me.melnedor.base.interfaces.SearchEngineView;
import me.melnedor.base.presenters.SearchEnginePresenter;

public class SearchEngineFragment extends BaseFragment implements SearchView.OnQueryTextListener, SearchEngineView {

    private SearchEnginePresenter presenter;
    private SearchView searchView;
    private String currentQuery;
    private boolean searchBarUsed;
    /**
     * Holds the results pages that receive each query. getProposalsFragment adds to it, and
     * instantiateItem adds only pages that are not already present.
     */
    private List<SearchListener> listeners = new ArrayList<>();

    private void callSearchListeners(String text) {
        for (SearchListener listener : listeners) {
            listener.onSearch(text);
        }
    }

    public void addSearchListener(SearchListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The catalogue title is fixed here and does not come from the arguments.
        super.setTitle(R.string.drawer_catalog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would never run and there would be no search box.
        setHasOptionsMenu(true);

        presenter = new SearchEnginePresenter(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search_engine, menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // The searchable configuration comes from the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.search_hint));

        if (currentQuery != null) {
            // Passing false restores the text without submitting it again.
            searchView.setQuery(currentQuery, false);
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_engine_fragment, container, false);

        ViewPager pager = (ViewPager) rootView.findViewById(R.id.search_pager);

        // The child fragment manager makes the result pages belong to this fragment.
        pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        tabs.setViewPager(pager);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The query is kept across view rebuilds so onCreateOptionsMenu can restore it.
        if (searchView != null && searchView.getQuery() != null) {
            currentQuery = searchView.getQuery().toString();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_search) {
            // Returning true consumes the tap on the search item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // A visible search item is shown expanded and focused; a hidden one instead dismisses the
        // keyboard for this view.
        if (searchItem.isVisible()) {
            searchView.setIconifiedByDefault(false);
            searchView.setIconified(false);
        } else {
            KeyBoardUtils.dismiss(getView());
        }
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // After the first submit, clearing the box sends null to the presenter. For example,
        // deleting "shoes" down to "" resets the search. Before any submit, emptying the box does
        // nothing. Returning false keeps SearchView's default handling.
        if (searchBarUsed && s.equals("")) {
            presenter.onSearchButtonPressed(null);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (!searchBarUsed) {
            searchBarUsed = true;
        }
        presenter.onSearchButtonPressed(s);
        // Clearing focus hides the keyboard. Returning false lets SearchView run its default
        // submit action.
        searchView.clearFocus();
        return false;
    }

    @Override
    public void searchPattern(String query) {
        // Called back by the presenter; each listener receives the same query.
        callSearchListeners(query);
    }

    /**
     * Implemented by result pages that want each query the presenter passes through searchPattern.
     */
    public interface SearchListener {
        void onSearch(String pattern);
    }

    /**
     * getItem runs only when the fragment manager has no page at a position, so restored pages are
     * registered in instantiateItem instead.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        private Fragment getProposalsFragment() {
            SearchProposalsListFragment proposalsListFragment = SearchProposalsListFragment.newInstance();
            // A newly built results page subscribes at once, so instantiateItem finds it already
            // in the list.
            addSearchListener(proposalsListFragment);
            return proposalsListFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only page 0 has a title, which matches the count of 1.
            switch (position) {
                case 0:
                    return getString(R.string.title_proposals_by_commerce_and_category);
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return getProposalsFragment();
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Pages restored by the fragment manager skip getItem, so they subscribe here.
            if (item instanceof SearchListener && !listeners.contains(item)) {
                addSearchListener((SearchListener) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
