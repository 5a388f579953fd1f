/*
 * Shows a list of commerces that can be searched by name and narrowed to selected categories.
 * onCreateView wires the list, pull-to-refresh and a debounced search box. onActivityCreated calls
 * the subclass's executeUseCase, whose loaders (getCommerces, getCommercesByCategories,
 * getCommercesByZone) pass their results through static callbacks into setData. setData sorts the
 * results, keeps a full copy in commerces, builds the category subset filteredStores and feeds the
 * adapter. doSearch then fills filteredCommerces from whichever list is active, and refreshData
 * shows the search hits or that list.
 */
package me.melnedor.base.fragments.shops;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.catalog.Category2;
import com.zenrezo.core.domain.poko.catalog.Commerce;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.adapters.ShopsListAdapter;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment;
import me.melnedor.base.fragments.proposal.BaseProposalsFragment;
import me.melnedor.base.fragments.proposal.CommerceProposalsListFragment;
import me.melnedor.base.interfaces.ExceptionView;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.runnables.SwipeRefreshContent;

@AndroidEntryPoint
public abstract class BaseShopsListFragment extends Hilt_BaseShopsListFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ExceptionView {

    @Inject
    CoreWrapper coreWrapper;

    /**
     * First visible row, saved in onDestroyView; setData scrolls back to it unless the load came
     * from a user refresh.
     */
    private int currentPosition = 0;
    /**
     * True after a pull-to-refresh, so setData leaves the scroll where the user is;
     * onActivityCreated clears it right after starting the first load.
     */
    private boolean userReload = false;
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View noContent;
    protected EditText searchText;
    protected ShopsListAdapter adapter;
    /**
     * True while the normalized search text is non-empty; refreshData then shows filteredCommerces
     * instead of the unsearched list.
     */
    protected boolean searching = false;

    /**
     * Ids picked in the category filter; null or empty means no category filter, and both setData
     * and doSearch then use the full commerces list.
     */
    protected ArrayList<Long> selectedCategoriesId = new ArrayList<>();

    protected List<Category2> categories = new ArrayList<>();
    protected List<Commerce> storesToLoad = new ArrayList<>();
    /**
     * Commerces matching at least one selected category, each listed once; setData rebuilds it on
     * every non-empty load.
     */
    protected List<Commerce> filteredStores = new ArrayList<>();

    /**
     * When true, enableSwipeRefresh leaves the refresh layout untouched; onActivityCreated resets
     * it to false.
     */
    protected boolean swipeRefreshDisabled;

    /**
     * Full copy of the last non-empty load, kept separately from the caller's list;
     * filteredCommerces holds the search hits.
     */
    private List<Commerce> commerces = new ArrayList<>();
    private List<Commerce> filteredCommerces = new ArrayList<>();

    /**
     * Bound to the main looper, so the delayed doSearch runs on the UI thread where the views and
     * adapter may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the search if the fragment is no longer attached when the delay runs out.
            if (getActivity() != null) {
                doSearch();
            }
        }
    };

    /**
     * Static entry points for the Function1 callback classes; they return Unit.INSTANCE because
     * the core expects Kotlin functions.
     */
    public static Unit commercesByZoneLoaded(BaseShopsListFragment baseShopsListFragment, List list) {
        baseShopsListFragment.setData(list);
        return Unit.INSTANCE;
    }

    public static Unit commercesByCategoriesLoaded(BaseShopsListFragment baseShopsListFragment, List list) {
        baseShopsListFragment.setData(list);
        return Unit.INSTANCE;
    }

    /**
     * Only hides the loading dialog; the error is not shown and the list keeps what it had.
     */
    public static Unit commercesLoadFailed(Throwable throwable) {
        DialogWrapper.dismissLoadingDialog();
        return Unit.INSTANCE;
    }

    /**
     * Applies the list first and then dismisses the dialog that getCommerces showed.
     */
    public static Unit commercesLoaded(BaseShopsListFragment baseShopsListFragment, List list) {
        baseShopsListFragment.setData(list);
        DialogWrapper.dismissLoadingDialog();
        return Unit.INSTANCE;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(BaseShopsListFragment baseShopsListFragment) {
        return baseShopsListFragment.swipeRefreshLayout;
    }

    /**
     * Marks the next setData as user-started, so it keeps the current scroll instead of restoring
     * currentPosition.
     */
    public static void markUserReload(BaseShopsListFragment baseShopsListFragment) {
        baseShopsListFragment.userReload = true;
    }

    /**
     * Returns early if the view was never created. Both the query and each name go through NFD
     * decomposition, combining-mark removal and lowercasing, so the query "Café" becomes "cafe"
     * and matches a store named "CAFE ROMA".
     */
    public void doSearch() {

        if (searchText == null) {
            return;
        }

        String toSearch = Normalizer.normalize(searchText.getText().toString(), Normalizer.Form.NFD);
        toSearch = toSearch.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        toSearch = toSearch.toLowerCase();
        // An empty query turns searching off, so refreshData shows the unsearched list again.
        searching = toSearch.length() > 0;
        if (searching) {
            filteredCommerces.clear();
            // With a category filter active only that subset is searched; otherwise all commerces
            // are searched.
            for (Commerce store : (selectedCategoriesId == null || selectedCategoriesId.isEmpty()) ? commerces : filteredStores) {
                String storeName =
                        Normalizer.normalize(store.name, Normalizer.Form.NFD);
                storeName = storeName.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                storeName = storeName.toLowerCase();
                if (storeName.contains(toSearch)) {
                    filteredCommerces.add(store);
                }
            }
        }

        refreshData();
    }

    /**
     * Called from onScroll on every scroll event; the swipeRefreshDisabled flag overrides it.
     */
    public void enableSwipeRefresh(boolean enable) {
        if (!swipeRefreshDisabled) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * Runs the shared refresh, then reloads through executeUseCase and stops the spinner;
     * userReload makes the coming setData keep the scroll position.
     */
    private void refreshContent() {
        SwipeRefreshContent.refreshContent(getActivity(), coreWrapper, new SwipeRefreshContent.OnRefreshFinishesListener() {

            @Override
            public void refreshFinished() {
                userReload = true;
                reloadData();
                getSwipeRefreshLayout(BaseShopsListFragment.this).setRefreshing(false);
            }
        });
    }

    public abstract String getTitle();

    public void getCommerces() {
        // The loading dialog shown here is dismissed by both the success callback and
        // ThrowableCallback.
        DialogWrapper.showLoadingDialog(getActivity());
        coreWrapper.getCommerces(Calendar.getInstance(), list -> commercesLoaded(this, list), new ThrowableCallback());
    }

    public void getCommercesByCategories(List<Long> categoryId) {
        // Unlike getCommerces, no loading dialog is shown, and the result still goes through
        // setData.
        coreWrapper.getCommercesByCategories(categoryId, new CommercesByCategoriesCallback(this));
    }

    /**
     * The zone tag is passed straight to the core; CommercesByZoneCallback sends the result to
     * setData.
     */
    public void getCommercesByZone(String tag) {
        coreWrapper.getCommercesByZone(tag, new CommercesByZoneCallback(this));
    }

    private void search() {
        // The filter screen starts from the current selection; the cast requires the hosting
        // activity to implement FragmentListener.
        CategoryFilterSelectorFragment categoryFilterSelectorFragment =
                CategoryFilterSelectorFragment.newInstance(selectedCategoriesId);
        ((FragmentListener) getActivity()).launchFragment(categoryFilterSelectorFragment, true, false, 0);
    }

    // The options menu that the list turns on holds the category filter, which search opens
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // R.id.filter_button is the id that onOptionsItemSelected checks to open the filter.
        menu.add(Menu.NONE, R.id.filter_button, Menu.NONE, R.string.layout_label_filter_button);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_button) {
            search();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overridable hook that chooses the screen opened when a commerce row is tapped.
     */
    public BaseProposalsFragment getProposalsFragment(Commerce commerce) {
        return CommerceProposalsListFragment.newInstance(commerce);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        swipeRefreshDisabled = false;

        // A non-null title is shown; otherwise the options menu is switched on, which onCreateView
        // has already done.
        if (getTitle() != null) {
            super.setTitle(getTitle());
        } else {
            setHasOptionsMenu(true);
        }

        executeUseCase();
        userReload = false;

        // Listeners are attached after the first load starts; listView was set in onCreateView.
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Subclasses start their load here; it runs on activity creation, on each reloadData and after
     * each pull-to-refresh.
     */
    public abstract void executeUseCase();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commerces_list, container, false);
        ImageUtils.setDefaultColorFilter((ImageView) view.findViewById(R.id.no_content_oh_main), R.color.imageview_oh_main);
        ImageUtils.setDefaultColorFilter((ImageView) view.findViewById(R.id.no_content_oh_shadow), R.color.imageview_oh_shadow);
        ImageUtils.setDefaultColorFilter((ImageView) view.findViewById(R.id.no_content_coupon), R.color.imageview_crying_coupon);

        noContent = view.findViewById(R.id.no_content);
        listView = (ListView) view.findViewById(R.id.commerces_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.corporative, R.color.corporative_secondary);
        swipeRefreshLayout.setOnRefreshListener(this::refreshContent);
        searchText = (EditText) view.findViewById(R.id.search_text);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Debounce the search while the user types
                handler.removeCallbacks(searchRunnable);
                // Waits 20 ms. Every keystroke cancels the pending run, so only the last change
                // within that window triggers doSearch.
                handler.postDelayed(searchRunnable, 20);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On losing focus with an empty box, the soft keyboard is hidden; text that is
                // still present leaves the keyboard alone.
                if (!b) {
                    if (searchText != null) {
                        if (searchText.getText().length() == 0) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                        }
                    }
                }
            }
        });

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (listView != null) {
            // Saves the scroll position before the view goes away, so the next setData can restore
            // it.
            currentPosition = listView.getFirstVisiblePosition();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (listView != null && listView.getAdapter() != null) {
            // The item is taken from the adapter, so the index matches the sorted, filtered or
            // searched list on screen. A COMMERCE_VIEW feedback with the commerce id is sent
            // before its proposals open.
            Commerce commerce = (Commerce) listView.getAdapter().getItem(i);
            coreWrapper.sendFeedback(FeedbackType.COMMERCE_VIEW, String.valueOf(commerce.id));
            ((FragmentListener) getActivity()).launchFragment(getProposalsFragment(commerce), true, false, 0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (listView != null) {
            // Top of the first visible child; it is negative when that row is partly scrolled off.
            // For example, position 0 with a top of -12 disables refresh.
            int top = 0;
            if (listView.getChildCount() != 0) {
                top = listView.getChildAt(0).getTop();
            }
            // Pull-to-refresh is allowed only while the list is scrolled to its very top.
            enableSwipeRefresh(listView.getFirstVisiblePosition() == 0 && top >= 0);
        }
    }

    /**
     * Does nothing until setData has set up the adapter, so a search typed before the first load
     * shows nothing.
     */
    public void refreshData() {
        if (getActivity() == null || adapter == null) {
            return;
        }

        if (searching) {
            sortTableData(filteredCommerces);
            adapter.setStores(filteredCommerces);
        } else {
            // Sorts the active list in place before handing it to the adapter.
            List<Commerce> stores = (selectedCategoriesId == null || selectedCategoriesId.isEmpty()) ? commerces : filteredStores;
            sortTableData(stores);
            adapter.setStores(stores);
        }
    }

    @Override
    public void reloadData() {
        executeUseCase();
    }

    @Override
    public void onClientError() {
        // NO-OP
    }

    @Override
    public void onDniAlreadyTakenError() {
        // NO-OP
    }

    @Override
    public void onServerError() {
        // NO-OP
    }

    /**
     * Hook passed to the adapter only when setData first creates it; false here.
     */
    public boolean hideListData() {
        return false;
    }

    /**
     * Keeps the caller's list itself, not a copy, as the category filter that setData and doSearch
     * read.
     */
    public void setArguments(ArrayList<Long> arguments) {
        selectedCategoriesId = arguments;
    }

    public void setData(List<Commerce> commerces) {
        // Sorts the caller's list in place by name with the default locale's collator, even when
        // the fragment is no longer added.
        Collections.sort(commerces, new Comparator<Commerce>() {
            Collator collator = Collator.getInstance(Locale.getDefault());

            public int compare(Commerce lhs, Commerce rhs) {
                return collator.compare(lhs.name, rhs.name);
            }
        });
        if (!isAdded()) {
            return;
        }
        // An empty result shows the no-content view and leaves the stored lists and adapter
        // contents as they were.
        if (commerces.isEmpty()) {
            noContent.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noContent.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Reuses the adapter already on the list, so a reload keeps the same adapter instance.
            if (listView.getAdapter() != null) {
                adapter = (ShopsListAdapter) listView.getAdapter();
            } else {
                adapter = new ShopsListAdapter(getActivity(), ShopsListAdapter.AdapterMode.ShopListScreen);
                adapter.setHideData(hideListData());
                listView.setAdapter(adapter);
            }
            // After a load, both the search hits and the full copy hold every commerce; the
            // searching flag is left as it was.
            filteredCommerces.clear();
            filteredCommerces.addAll(commerces);

            this.commerces.clear();
            this.commerces.addAll(commerces);

            if (selectedCategoriesId == null || selectedCategoriesId.isEmpty()) {
                sortTableData(commerces);
                adapter.setStores(commerces);
            } else {
                filteredStores.clear();
                // The outer loop runs over the selected ids. For selected ids [3, 7], a store in
                // categories 3 and 7 matches twice, but contains() keeps it to one entry; break
                // leaves the category loop after the first match.
                for (Long categoryId : selectedCategoriesId) {
                    for (Commerce commerce : commerces) {
                        if (commerce.categories != null) {
                            for (Category2 category : commerce.categories) {
                                if (category.id == categoryId.longValue()) {
                                    if (!filteredStores.contains(commerce)) {
                                        filteredStores.add(commerce);
                                    }
                                    break;
                                }
                            }

                        }
                    }
                }
                // This subset is not re-sorted, so it keeps the order in which stores matched.
                adapter.setStores(filteredStores);
            }
            // Restores the saved scroll only for loads the user did not start by refreshing.
            if (!userReload) {
                listView.setSelection(currentPosition);
            }
        }
    }

    /**
     * Sorts in place with the default locale's collator; refreshData calls it before each adapter
     * update.
     */
    public void sortTableData(List<Commerce> commerces) {
        Collections.sort(commerces, new Comparator<Commerce>() {
            Collator collator = Collator.getInstance(Locale.getDefault());

            @Override
            public int compare(Commerce leftCommerce, Commerce rightCommerce) {
                return collator.compare(leftCommerce.name, rightCommerce.name);
            }
        });
    }
}
