/*
 * Lists the store tickets of one campaign in a RecyclerView and opens TicketDetailFragment when
 * one is tapped. newInstance stores the campaign id. onCreateView reads the id back and binds the
 * views. onActivityCreated runs after onCreateView; it builds the TicketListPresenter with that
 * id, passing this fragment as its TicketListView, and wires a SmartAdapter over the tickets list.
 * Results reach the screen through setStoreTicketDomains and the loading-dialog methods.
 * Pull-to-refresh runs SwipeRefreshContent, then calls reloadData and stops the spinner.
 */
package me.melnedor.base.fragments.tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket;

import dagger.hilt.android.AndroidEntryPoint;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.TicketListView;
import me.melnedor.base.presenters.TicketListPresenter;
import me.melnedor.base.runnables.SwipeRefreshContent;
import me.melnedor.base.views.StoreTicketView;

@AndroidEntryPoint
public class TicketListFragment extends Hilt_TicketListFragment
        implements AbsListView.OnScrollListener, TicketListView, ViewEventListener {

    private static final String CAMPAIGN_ID = "campaign_id";
    /**
     * The adapter is built over this exact list instance, so it has to be changed in place (clear
     * and addAll) rather than replaced, or the adapter would keep showing the old list.
     */
    protected ArrayList<UserStoreTicket> tickets = new ArrayList<>();
    @Inject
    CoreWrapper coreWrapper;
    private RecyclerView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView noTicketsText;
    private TicketListPresenter ticketListPresenter;
    /**
     * Read in onCreateView; it has to be set before onActivityCreated passes it to the presenter.
     */
    private long campaignId;
    protected RecyclerMultiAdapter adapterMenu;
    /**
     * When true, enableSwipeRefresh leaves the refresh layout's enabled state as it is.
     */
    protected boolean swipeRefreshDisabled;

    public TicketListFragment() {
    }

    /**
     * The Long is unboxed by putLong, so a null campaignId throws NullPointerException.
     */
    public static TicketListFragment newInstance(Long campaignId) {
        TicketListFragment fragment = new TicketListFragment();
        Bundle args = new Bundle();
        args.putLong(CAMPAIGN_ID, campaignId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle() {
        return getString(R.string.title_tickets);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshDisabled = false;
        ticketListPresenter = new TicketListPresenter(campaignId, this, coreWrapper);

        // getTitle here always returns a string, but a subclass returning null gets an options
        // menu instead of a title.
        if (this.getTitle() != null)
            super.setTitle(this.getTitle());
        else {
            setHasOptionsMenu(true);
        }

        // Items are read from the shared tickets list, which is empty until setStoreTicketDomains
        // fills it.
        final SmartAdapter.MultiAdaptersCreator menuContentsAdapterBuilder = SmartAdapter.items(tickets);

        // And link each model with its view type
        menuContentsAdapterBuilder.map(UserStoreTicket.class, StoreTicketView.class);
        // Routes item view events to onViewEvent.
        menuContentsAdapterBuilder.listener(this);

        // And finally, create and assign the adapter
        adapterMenu = menuContentsAdapterBuilder.recyclerAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(llm);
        // Fixed size lets RecyclerView skip remeasuring itself when item content changes.
        listView.setHasFixedSize(true);
        listView.setAdapter(adapterMenu);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        swipeRefreshLayout.setOnRefreshListener(() -> TicketListFragment.this.refreshContent());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ticket_list_fragment, container, false);
        // When the key is missing, getLong returns 0. Without any arguments, getArguments() is
        // null and this throws.
        campaignId = getArguments().getLong(CAMPAIGN_ID);
        listView = rootView.findViewById(R.id.store_ticket_list);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.corporative, R.color.corporative_secondary);
        noTicketsText = rootView.findViewById(R.id.no_tickets);

        return rootView;
    }

    /**
     * Enables pull-to-refresh only when the first row is at the top and not scrolled partly off.
     * For example, first item 0 with a top of 0 enables it, while a top of -20 disables it. An
     * empty list counts as top 0.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        int topRowVerticalPosition =
                (listView.getChildCount() == 0) ?
                        0 : listView.getChildAt(0).getTop();
        enableSwipeRefresh((firstVisibleItem == 0) && (topRowVerticalPosition >= 0));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onViewEvent(int viewEventType, Object item, int position, View view) {
        // Only ticket clicks are handled, and the item is cast to UserStoreTicket. The host
        // activity must implement FragmentListener.
        if (viewEventType == StoreTicketView.STORE_TICKET_CLICK) {
            UserStoreTicket storeTicket = (UserStoreTicket) item;
            ((FragmentListener) getActivity()).launchFragment(TicketDetailFragment.newInstance(storeTicket), true, false, 0);
        }
    }

    @Override
    public void setStoreTicketDomains(ArrayList<UserStoreTicket> ticketDomains) {
        // An empty result only shows the no-tickets text and hides the list; the tickets list and
        // the adapter are not touched.
        if (ticketDomains.isEmpty()) {
            noTicketsText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            tickets.clear();
            tickets.addAll(ticketDomains);
            // Needed because the list was changed in place behind the adapter.
            adapterMenu.notifyDataSetChanged();
            noTicketsText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    public void enableSwipeRefresh(boolean enable) {
        if (!swipeRefreshDisabled) swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Once SwipeRefreshContent reports completion, the list is reloaded and the spinner is
     * stopped. Without setRefreshing(false) the indicator would keep spinning.
     */
    private void refreshContent() {
        SwipeRefreshContent.refreshContent(getActivity(), coreWrapper,
                new SwipeRefreshContent.OnRefreshFinishesListener() {
                    @Override
                    public void refreshFinished() {
                        TicketListFragment.this.reloadData();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
