/*
 * Shows five collapsible sections on one screen: loyalty cards, raffles, my coupons, promotions
 * and activity vouchers. Each section has a list, an adapter and an empty-state text. onCreate
 * builds a LoyaltyPresenter, onCreateView binds the views and tap handlers, and onActivityCreated
 * asks the presenter for data and then wires one adapter per list. The presenter reports back
 * through the LoyaltyView callbacks, which refill the lists and notify the adapters. Those
 * notifications are counted until all five have arrived, and then the loading dialog is dismissed.
 * Only one section can be expanded at a time, and taps on list items open detail fragments through
 * the host activity's FragmentListener.
 */
package me.melnedor.base.fragments.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import dagger.hilt.android.AndroidEntryPoint;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.TicketsFragment;
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailFragment;
import me.melnedor.base.fragments.loyalty.adapter.LoyaltyCampaignFragmentView;
import me.melnedor.base.fragments.loyalty.adapter.LoyaltyProposalFragmentView;
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment;
import me.melnedor.base.interfaces.FragmentListener;

/**
 * Hilt injects coreWrapper into this fragment, and onCreate needs that field to build the
 * presenter. The fragment acts as the presenter's LoyaltyView and as the item-event listener for
 * all five adapters.
 */
@AndroidEntryPoint
public class LoyaltyFragment extends Hilt_LoyaltyFragment implements
        LoyaltyView, ViewEventListener {

    /**
     * Bundle key for the screen title. prepareBundle writes it and onActivityCreated reads it
     * back.
     */
    private static final String TITLE = "title";

    /**
     * Passed straight into the LoyaltyPresenter constructor and not used anywhere else in this
     * class.
     */
    @Inject
    CoreWrapper coreWrapper;

    /**
     * Assigned from getActivity() on each item event. openActivityVoucher reads this field without
     * setting it, so it depends on an earlier onViewEvent call.
     */
    private FragmentListener listener;
    /**
     * Created in onCreate, so it exists before onActivityCreated calls getActivities on it.
     */
    private LoyaltyPresenter presenter;

    // Loyalty Cards
    private RelativeLayout loyaltyCardExpandable;
    private RecyclerView loyaltyCardList;
    /**
     * Backing list for loyaltyCardAdapter. showLoyaltyCards clears and refills it in place, so the
     * field is never reassigned, and the toggle checks isEmpty on it.
     */
    private ArrayList<Campaign> loyaltyCards = new ArrayList<>();
    /**
     * Built in onActivityCreated. Its data observer counts one completed load each time its item
     * count matches loyaltyCards.size().
     */
    protected RecyclerMultiAdapter loyaltyCardAdapter;
    private LinearLayout loyaltyCardContainer;
    private ImageView loyaltyCardMore;
    private TextView noLoyaltyCards;

    // Raffles
    private RelativeLayout rafflesExpandable;
    private RecyclerView rafflesList;
    private ArrayList<Campaign> raffles = new ArrayList<>();
    protected RecyclerMultiAdapter rafflesAdapter;
    private LinearLayout rafflesContainer;
    private ImageView rafflesMore;
    private TextView noRaffles;

    // MyCoupons
    private RelativeLayout myCouponsExpandable;
    private RecyclerView myCouponsList;
    private ArrayList<Proposal> myCoupons = new ArrayList<>();
    protected RecyclerMultiAdapter myCouponsAdapter;
    private LinearLayout myCouponsContainer;
    private ImageView myCouponsMore;
    private TextView noMyCoupons;

    // Promotions
    private RelativeLayout promotionsExpandable;
    private RecyclerView promotionsList;
    private ArrayList<Proposal> promotions = new ArrayList<>();
    protected RecyclerMultiAdapter promotionsAdapter;
    private LinearLayout promotionsContainer;
    private ImageView promotionsMore;
    private TextView noPromotions;

    // Activity vouchers
    private RelativeLayout activityVouchersExpandable;
    private RecyclerView activityVouchersList;
    private ArrayList<Campaign> activityVouchers = new ArrayList<>();
    protected RecyclerMultiAdapter activityVouchersAdapter;
    private LinearLayout activityVouchersContainer;
    private ImageView activityVouchersMore;
    private TextView noActivityVouchers;

    /**
     * Records which section is expanded, so onActivityCreated can reopen it. Each toggle sets its
     * own flag and clears the other four, so at most one flag is true after any toggle.
     */
    private boolean showLoyaltyCard = false;
    private boolean showRaffles = false;
    private boolean showMyCoupons = false;
    private boolean showPromotions = false;
    private boolean showActivityVouchers = false;

    /**
     * Counts adapter onChanged notifications whose item count matched the list size.
     * onActivityCreated resets it to zero.
     */
    private int adaptersLoaded = 0;
    private int adaptersToLoad = 5; // This is the number of adapters that need to be loaded. If that number is reached, the loading shown is cancelled

    /**
     * Sets no arguments. onActivityCreated calls requireArguments, so the caller must attach
     * prepareBundle's result first, or that call throws IllegalStateException.
     */
    public static LoyaltyFragment newInstance() {
        return new LoyaltyFragment();
    }

    /**
     * Stores the title with putSerializable. Bundle.getString still returns it, because the stored
     * object is a String.
     */
    public static Bundle prepareBundle(String title) {
        Bundle b = new Bundle();
        b.putSerializable(TITLE, title);

        return b;
    }

    /**
     * These static forwarders give the anonymous observer and click-listener classes access to
     * private state. Each one only reads the field or delegates to the private method.
     */
    public static ArrayList getActivityVouchers(LoyaltyFragment loyaltyFragment) {
        return loyaltyFragment.activityVouchers;
    }

    public static int getAdaptersLoaded(LoyaltyFragment loyaltyFragment) {
        return loyaltyFragment.adaptersLoaded;
    }

    public static ArrayList getLoyaltyCards(LoyaltyFragment loyaltyFragment) {
        return loyaltyFragment.loyaltyCards;
    }

    public static ArrayList getMyCoupons(LoyaltyFragment loyaltyFragment) {
        return loyaltyFragment.myCoupons;
    }

    public static ArrayList getPromotions(LoyaltyFragment loyaltyFragment) {
        return loyaltyFragment.promotions;
    }

    public static ArrayList getRaffles(LoyaltyFragment loyaltyFragment) {
        return loyaltyFragment.raffles;
    }

    /**
     * Overwrites the counter with no bounds check. The observers always pass the current value
     * plus one.
     */
    public static void setAdaptersLoaded(LoyaltyFragment loyaltyFragment, int i) {
        loyaltyFragment.adaptersLoaded = i;
    }

    /**
     * Observers call this right after each increment, so the fifth matching notification triggers
     * hideLoading.
     */
    public static void checkAllDataRendered(LoyaltyFragment loyaltyFragment) {
        loyaltyFragment.checkIfAllDataIsRendered();
    }

    /**
     * Each toggle helper just calls the private show method for its section. The section header
     * click listeners call these.
     */
    public static void toggleActivityVouchers(LoyaltyFragment loyaltyFragment) {
        loyaltyFragment.showActivityVouchers();
    }

    public static void toggleLoyaltyCard(LoyaltyFragment loyaltyFragment) {
        loyaltyFragment.showLoyaltyCard();
    }

    public static void toggleMyCoupons(LoyaltyFragment loyaltyFragment) {
        loyaltyFragment.showMyCoupons();
    }

    public static void togglePromotions(LoyaltyFragment loyaltyFragment) {
        loyaltyFragment.showPromotions();
    }

    public static void toggleRaffles(LoyaltyFragment loyaltyFragment) {
        loyaltyFragment.showRaffles();
    }

    /**
     * Syncs all five arrow icons with their sections in one pass, so the caller does not have to
     * track which sections changed. An expanded section's arrow turns to -180 degrees and a
     * collapsed one returns to 0, over 200 ms.
     */
    private void animationExecute() {
        loyaltyCardMore.animate().rotation(loyaltyCardExpandable.getVisibility() == View.VISIBLE ? -180.0f : 0.0f).setDuration(200).withLayer();
        rafflesMore.animate().rotation(rafflesExpandable.getVisibility() == View.VISIBLE ? -180.0f : 0.0f).setDuration(200).withLayer();
        myCouponsMore.animate().rotation(myCouponsExpandable.getVisibility() == View.VISIBLE ? -180.0f : 0.0f).setDuration(200).withLayer();
        promotionsMore.animate().rotation(promotionsExpandable.getVisibility() == View.VISIBLE ? -180.0f : 0.0f).setDuration(200).withLayer();
        activityVouchersMore.animate().rotation(activityVouchersExpandable.getVisibility() == View.VISIBLE ? -180.0f : 0.0f).setDuration(200).withLayer();
    }

    /**
     * Uses >= rather than ==. Extra notifications, such as a second refresh of one list, push the
     * count past five and call hideLoading again.
     */
    private void checkIfAllDataIsRendered() {
        if (adaptersLoaded >= adaptersToLoad)
            hideLoading();
    }

    /**
     * Same toggle pattern as showLoyaltyCard, applied to activity vouchers, while the other four
     * sections are collapsed.
     */
    private void showActivityVouchers() {
        // The section expands only when it is currently GONE and has items. In every other case it
        // ends up GONE.
        activityVouchersExpandable.setVisibility(activityVouchersExpandable.getVisibility() == View.GONE && !activityVouchers.isEmpty() ? View.VISIBLE : View.GONE);
        showActivityVouchers = activityVouchersExpandable.getVisibility() == View.VISIBLE;
        // The empty text is shown only when the list is empty and the text was hidden. A second
        // tap on an empty section hides it again.
        noActivityVouchers.setVisibility(activityVouchers.isEmpty() && noActivityVouchers.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        // Collapses every other section and clears its flag, which keeps the one-open-section rule
        // and lets animationExecute reset their arrows.
        loyaltyCardExpandable.setVisibility(View.GONE);
        noLoyaltyCards.setVisibility(View.GONE);
        showLoyaltyCard = false;

        rafflesExpandable.setVisibility(View.GONE);
        noRaffles.setVisibility(View.GONE);
        showRaffles = false;

        promotionsExpandable.setVisibility(View.GONE);
        noPromotions.setVisibility(View.GONE);
        showPromotions = false;

        myCouponsExpandable.setVisibility(View.GONE);
        noMyCoupons.setVisibility(View.GONE);
        showMyCoupons = false;

        animationExecute();
    }

    /**
     * Toggles the loyalty-card section. For example, with 3 cards and the section GONE, the first
     * tap sets it VISIBLE, sets showLoyaltyCard to true and keeps noLoyaltyCards GONE, and a
     * second tap sets it GONE and the flag to false. With 0 cards, the section stays GONE and each
     * tap flips noLoyaltyCards between VISIBLE and GONE.
     */
    private void showLoyaltyCard() {
        loyaltyCardExpandable.setVisibility(loyaltyCardExpandable.getVisibility() == View.GONE && !loyaltyCards.isEmpty() ? View.VISIBLE : View.GONE);
        // The flag is read back from the view, not inverted, so it stays true only when the
        // section actually expanded. An empty list leaves it false.
        showLoyaltyCard = loyaltyCardExpandable.getVisibility() == View.VISIBLE;
        noLoyaltyCards.setVisibility(loyaltyCards.isEmpty() && noLoyaltyCards.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        // Collapses raffles, coupons, promotions and vouchers along with their empty texts.
        rafflesExpandable.setVisibility(View.GONE);
        noRaffles.setVisibility(View.GONE);
        showRaffles = false;

        myCouponsExpandable.setVisibility(View.GONE);
        noMyCoupons.setVisibility(View.GONE);
        showMyCoupons = false;

        promotionsExpandable.setVisibility(View.GONE);
        noPromotions.setVisibility(View.GONE);
        showPromotions = false;

        activityVouchersExpandable.setVisibility(View.GONE);
        noActivityVouchers.setVisibility(View.GONE);
        showActivityVouchers = false;


        // Runs after every visibility change, so each arrow reflects its section's final state.
        animationExecute();
    }

    /**
     * Toggles my coupons with the same empty-list rules and collapses the other four sections.
     */
    private void showMyCoupons() {
        myCouponsExpandable.setVisibility(myCouponsExpandable.getVisibility() == View.GONE && !myCoupons.isEmpty() ? View.VISIBLE : View.GONE);
        showMyCoupons = myCouponsExpandable.getVisibility() == View.VISIBLE;
        noMyCoupons.setVisibility(myCoupons.isEmpty() && noMyCoupons.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        loyaltyCardExpandable.setVisibility(View.GONE);
        noLoyaltyCards.setVisibility(View.GONE);
        showLoyaltyCard = false;

        rafflesExpandable.setVisibility(View.GONE);
        noRaffles.setVisibility(View.GONE);
        showRaffles = false;

        promotionsExpandable.setVisibility(View.GONE);
        noPromotions.setVisibility(View.GONE);
        showPromotions = false;

        activityVouchersExpandable.setVisibility(View.GONE);
        noActivityVouchers.setVisibility(View.GONE);
        showActivityVouchers = false;

        animationExecute();
    }

    /**
     * Toggles promotions with the same empty-list rules and collapses the other four sections.
     */
    private void showPromotions() {
        promotionsExpandable.setVisibility(promotionsExpandable.getVisibility() == View.GONE && !promotions.isEmpty() ? View.VISIBLE : View.GONE);
        showPromotions = promotionsExpandable.getVisibility() == View.VISIBLE;
        noPromotions.setVisibility(promotions.isEmpty() && noPromotions.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        loyaltyCardExpandable.setVisibility(View.GONE);
        noLoyaltyCards.setVisibility(View.GONE);
        showLoyaltyCard = false;

        rafflesExpandable.setVisibility(View.GONE);
        noRaffles.setVisibility(View.GONE);
        showRaffles = false;

        myCouponsExpandable.setVisibility(View.GONE);
        noMyCoupons.setVisibility(View.GONE);
        showMyCoupons = false;

        activityVouchersExpandable.setVisibility(View.GONE);
        noActivityVouchers.setVisibility(View.GONE);
        showActivityVouchers = false;

        animationExecute();
    }

    /**
     * Toggles raffles with the same empty-list rules and collapses the other four sections.
     */
    private void showRaffles() {
        rafflesExpandable.setVisibility(rafflesExpandable.getVisibility() == View.GONE && !raffles.isEmpty() ? View.VISIBLE : View.GONE);
        showRaffles = rafflesExpandable.getVisibility() == View.VISIBLE;
        noRaffles.setVisibility(raffles.isEmpty() && noRaffles.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        loyaltyCardExpandable.setVisibility(View.GONE);
        noLoyaltyCards.setVisibility(View.GONE);
        showLoyaltyCard = false;

        myCouponsExpandable.setVisibility(View.GONE);
        noMyCoupons.setVisibility(View.GONE);
        showMyCoupons = false;

        promotionsExpandable.setVisibility(View.GONE);
        noPromotions.setVisibility(View.GONE);
        showPromotions = false;

        activityVouchersExpandable.setVisibility(View.GONE);
        noActivityVouchers.setVisibility(View.GONE);
        showActivityVouchers = false;

        animationExecute();
    }

    /**
     * Called once the five adapter notifications have been counted.
     */
    @Override
    public void hideLoading() {
        DialogWrapper.dismissLoadingDialog();
    }

    /**
     * The adapters are built here, not in onCreateView, so they exist before the presenter's show
     * callbacks call notifyDataSetChanged on them.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Starts the data load, whose results come back through the show callbacks below.
        presenter.getActivities();
        // Takes the title from the arguments set by prepareBundle.
        setTitle(requireArguments().getString(TITLE));

        // Resets the counter, because onActivityCreated runs again each time the view is recreated
        // and the old count would otherwise dismiss loading early.
        adaptersLoaded = 0;

        // Setup loyalty cards
        SmartAdapter.MultiAdaptersCreator loyaltyCardAdapterBuilder = SmartAdapter.items(loyaltyCards);
        // Binds Campaign items to LoyaltyCampaignFragmentView, the view that raises CAMPAIGN_CLICK
        // for onViewEvent.
        loyaltyCardAdapterBuilder.map(Campaign.class, LoyaltyCampaignFragmentView.class);
        // Item events from this adapter go to onViewEvent.
        loyaltyCardAdapterBuilder.listener(this);
        loyaltyCardAdapter = loyaltyCardAdapterBuilder.recyclerAdapter();

        LinearLayoutManager loyaltyCardLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        loyaltyCardList.setLayoutManager(loyaltyCardLinearLayoutManager);
        loyaltyCardList.setAdapter(loyaltyCardAdapter);
        // Counts this list as loaded when notifyDataSetChanged fires from showLoyaltyCards.
        loyaltyCardAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Compares the adapter's count with the backing field's size, and only a match
                // counts toward the five loads.
                if (loyaltyCardAdapter.getItemCount() == getLoyaltyCards(LoyaltyFragment.this).size()){
                    setAdaptersLoaded(LoyaltyFragment.this, getAdaptersLoaded(LoyaltyFragment.this) + 1);
                    checkAllDataRendered(LoyaltyFragment.this);
                }
            }
        });
        // Tells RecyclerView that item changes do not change the list's own size, which lets it
        // skip some layout passes.
        loyaltyCardList.setHasFixedSize(true);

        // Setup raffles
        SmartAdapter.MultiAdaptersCreator rafflesAdapterBuilder = SmartAdapter.items(raffles);
        // Raffles reuse the Campaign row view, so their taps also arrive as CAMPAIGN_CLICK.
        rafflesAdapterBuilder.map(Campaign.class, LoyaltyCampaignFragmentView.class);
        rafflesAdapterBuilder.listener(this);
        rafflesAdapter = rafflesAdapterBuilder.recyclerAdapter();

        LinearLayoutManager rafflesLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rafflesList.setLayoutManager(rafflesLinearLayoutManager);
        rafflesList.setAdapter(rafflesAdapter);
        rafflesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (rafflesAdapter.getItemCount() == getRaffles(LoyaltyFragment.this).size()){
                    setAdaptersLoaded(LoyaltyFragment.this, getAdaptersLoaded(LoyaltyFragment.this) + 1);
                    checkAllDataRendered(LoyaltyFragment.this);
                }
            }
        });
        rafflesList.setHasFixedSize(true);

        // Setup myCoupons
        SmartAdapter.MultiAdaptersCreator myCouponsAdapterBuilder = SmartAdapter.items(myCoupons);
        // Coupon rows use LoyaltyProposalFragmentView, which raises PROPOSAL_CLICK.
        myCouponsAdapterBuilder.map(Proposal.class, LoyaltyProposalFragmentView.class);
        myCouponsAdapterBuilder.listener(this);
        myCouponsAdapter = myCouponsAdapterBuilder.recyclerAdapter();

        LinearLayoutManager myCouponsLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        myCouponsList.setLayoutManager(myCouponsLinearLayoutManager);
        myCouponsList.setAdapter(myCouponsAdapter);
        myCouponsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (myCouponsAdapter.getItemCount() == getMyCoupons(LoyaltyFragment.this).size()){
                    setAdaptersLoaded(LoyaltyFragment.this, getAdaptersLoaded(LoyaltyFragment.this) + 1);
                    checkAllDataRendered(LoyaltyFragment.this);
                }
            }
        });
        myCouponsList.setHasFixedSize(true);

        // Setup promotions
        SmartAdapter.MultiAdaptersCreator promotionsAdapterBuilder = SmartAdapter.items(promotions);
        // Promotions use the same Proposal row view as my coupons.
        promotionsAdapterBuilder.map(Proposal.class, LoyaltyProposalFragmentView.class);
        promotionsAdapterBuilder.listener(this);
        promotionsAdapter = promotionsAdapterBuilder.recyclerAdapter();

        LinearLayoutManager promotionsLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        promotionsList.setLayoutManager(promotionsLinearLayoutManager);
        promotionsList.setAdapter(promotionsAdapter);
        promotionsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (promotionsAdapter.getItemCount() == getPromotions(LoyaltyFragment.this).size()){
                    setAdaptersLoaded(LoyaltyFragment.this, getAdaptersLoaded(LoyaltyFragment.this) + 1);
                    checkAllDataRendered(LoyaltyFragment.this);
                }
            }
        });
        promotionsList.setHasFixedSize(true);

        // Setup activity vouchers
        SmartAdapter.MultiAdaptersCreator activityVouchersAdapterBuilder = SmartAdapter.items(activityVouchers);
        // Vouchers are Campaign rows. onViewEvent picks them out by campaignType.
        activityVouchersAdapterBuilder.map(Campaign.class, LoyaltyCampaignFragmentView.class);
        activityVouchersAdapterBuilder.listener(this);
        activityVouchersAdapter = activityVouchersAdapterBuilder.recyclerAdapter();

        LinearLayoutManager activityVouchersLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        activityVouchersList.setLayoutManager(activityVouchersLinearLayoutManager);
        activityVouchersList.setAdapter(activityVouchersAdapter);
        activityVouchersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (activityVouchersAdapter.getItemCount() == getActivityVouchers(LoyaltyFragment.this).size()){
                    setAdaptersLoaded(LoyaltyFragment.this, getAdaptersLoaded(LoyaltyFragment.this) + 1);
                    checkAllDataRendered(LoyaltyFragment.this);
                }
            }
        });
        activityVouchersList.setHasFixedSize(true);

        // Reopens the section that was expanded before the view was recreated. The else-if order
        // settles ties, and the toggle's outcome depends on the new view's initial visibility and
        // the list's current contents.
        if (showLoyaltyCard)
            showLoyaltyCard();
        else if (showRaffles)
            showRaffles();
        else if (showMyCoupons)
            showMyCoupons();
        else if (showPromotions)
            showPromotions();
        else if (showActivityVouchers)
            showActivityVouchers();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Needs the injected coreWrapper, and gives the presenter this fragment as its view.
        presenter = new LoyaltyPresenter(this, coreWrapper);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout that holds all five sections. Every view field below comes from this
        // layout.
        View view = layoutInflater.inflate(R.layout.fragment_loyalty, null);

        // Each section header acts as the tap target that toggles its own section.
        loyaltyCardContainer = (LinearLayout) view.findViewById(R.id.loyaltyCardContainer);
        loyaltyCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoyaltyFragment.toggleLoyaltyCard(LoyaltyFragment.this);
            }
        });
        // Arrow icon that animationExecute rotates.
        loyaltyCardMore = (ImageView) view.findViewById(R.id.loyaltyCardMore);
        // The part of the section that collapses, holding the list. Its visibility drives the
        // toggle logic.
        loyaltyCardExpandable = (RelativeLayout) view.findViewById(R.id.loyaltyCardExpandable);
        loyaltyCardList = (RecyclerView) view.findViewById(R.id.loyaltyCardRV);
        // Empty-state text, shown only when a toggle finds no items.
        noLoyaltyCards = (TextView) view.findViewById(R.id.noLoyaltyCards);

        rafflesContainer = (LinearLayout) view.findViewById(R.id.rafflesContainer);
        rafflesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoyaltyFragment.toggleRaffles(LoyaltyFragment.this);
            }
        });
        rafflesMore = (ImageView) view.findViewById(R.id.rafflesMore);
        rafflesExpandable = (RelativeLayout) view.findViewById(R.id.rafflesExpandable);
        rafflesList = (RecyclerView) view.findViewById(R.id.rafflesRV);
        noRaffles = (TextView) view.findViewById(R.id.noRaffles);

        myCouponsContainer = (LinearLayout) view.findViewById(R.id.myCouponsContainer);
        myCouponsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoyaltyFragment.toggleMyCoupons(LoyaltyFragment.this);
            }
        });
        myCouponsMore = (ImageView) view.findViewById(R.id.myCouponsMore);
        myCouponsExpandable = (RelativeLayout) view.findViewById(R.id.myCouponsExpandable);
        myCouponsList = (RecyclerView) view.findViewById(R.id.myCouponsRV);
        noMyCoupons = (TextView) view.findViewById(R.id.noMyCoupons);

        promotionsContainer = (LinearLayout) view.findViewById(R.id.promotionsContainer);
        promotionsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoyaltyFragment.togglePromotions(LoyaltyFragment.this);
            }
        });
        promotionsMore = (ImageView) view.findViewById(R.id.promotionsMore);
        promotionsExpandable = (RelativeLayout) view.findViewById(R.id.promotionsExpandable);
        promotionsList = (RecyclerView) view.findViewById(R.id.promotionsRV);
        noPromotions = (TextView) view.findViewById(R.id.noPromotions);

        activityVouchersContainer = (LinearLayout) view.findViewById(R.id.activityVouchersContainer);
        activityVouchersContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoyaltyFragment.toggleActivityVouchers(LoyaltyFragment.this);
            }
        });
        activityVouchersMore = (ImageView) view.findViewById(R.id.activityVouchersMore);
        activityVouchersExpandable = (RelativeLayout) view.findViewById(R.id.activityVouchersExpandable);
        activityVouchersList = (RecyclerView) view.findViewById(R.id.activityVouchersRV);
        noActivityVouchers = (TextView) view.findViewById(R.id.noActivityVouchers);

        return view;
    }

    /**
     * Shows an informational alert when the presenter reports that the identity number is already
     * in use.
     */
    @Override
    public void onDniAlreadyTakenError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.info_dialog_title, R.string.dni_duplicated_error);
    }

    /**
     * Routes item taps from all five adapters. The host activity must implement FragmentListener,
     * or the cast throws ClassCastException.
     */
    @Override
    public void onViewEvent(int viewEventType, Object item, int position, View view) {
        listener = (FragmentListener)getActivity();
        // Campaign taps open a stamp card screen, an activity voucher or a tickets screen. The
        // branch is chosen in that order, so a loyalty-card campaign never reaches the voucher
        // check.
        if (viewEventType == LoyaltyCampaignFragmentView.CAMPAIGN_CLICK) {
            Campaign campaign = (Campaign) item;

            if (campaign.isLoyaltyCard) {
                StampLoyaltyCardFragment fragment = StampLoyaltyCardFragment.newInstance(campaign);
                listener.launchFragment(fragment, true, false, 0);
            } else if (campaign.campaignType == Campaign.CampaignType.ACTIVITY_VOUCHER) {
                presenter.openActivityVoucher(campaign);
            } else {
                TicketsFragment fragment = TicketsFragment.newInstance(campaign);
                listener.launchFragment(fragment, true, false, 0);
            }
        } else if (viewEventType ==  LoyaltyProposalFragmentView.PROPOSAL_CLICK) {
            Proposal proposal = (Proposal) item;
            // Coupons and promotions both open the same proposal detail screen with all three
            // flags false.
            ProposalDetailsFragment fragment = ProposalDetailsFragment.newInstance(proposal, false, false, false );
            listener.launchFragment(fragment, true, false, 0);
        }
    }

    @Override
    public void openActivityVoucher(Campaign campaign) {
        // Converts the campaign to an activity voucher for the detail screen. The launch uses
        // listener, which onViewEvent must have set.
        ActivityVoucherDetailFragment fragment = ActivityVoucherDetailFragment.Companion.newInstance(campaign.toActivityVoucher());
        listener.launchFragment(fragment, true, false, 0);
    }

    @Override
    public void gotoDetail(Campaign campaign) {
    }

    /**
     * Paired with hideLoading, which runs once all five adapters report.
     */
    @Override
    public void showLoading() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    /**
     * Refills the backing list in place and notifies the adapter, which fires that adapter's
     * counting observer.
     */
    @Override
    public void showLoyaltyCards(List<Campaign> list) {
        loyaltyCards.clear();
        loyaltyCards.addAll(list);

        loyaltyCardAdapter.notifyDataSetChanged();
    }

    /**
     * Delegates to a three-argument overload. The callback passes only the campaign and the
     * identity string to saveUserData, and the second value is not passed on.
     */
    @Override
    public void showUserDataDialog(boolean dniEnabled, boolean isCampaignsOnboarding) {
        showUserDataDialog(dniEnabled, isCampaignsOnboarding, (dniString, numCellString, campaignFromBundle) -> presenter.saveUserData(campaignFromBundle, dniString));
    }

    /**
     * Refills the voucher list in place. The notify call counts toward the five loads.
     */
    @Override
    public void showActivityVouchers(List<Campaign> list) {
        activityVouchers.clear();
        activityVouchers.addAll(list);

        activityVouchersAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the coupon list in place. The notify call counts toward the five loads.
     */
    @Override
    public void showMyCoupons(List<Proposal> list) {
        myCoupons.clear();
        myCoupons.addAll(list);

        myCouponsAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the promotion list in place. The notify call counts toward the five loads.
     */
    @Override
    public void showPromotions(List<Proposal> list) {
        promotions.clear();
        promotions.addAll(list);

        promotionsAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the raffle list in place. The notify call counts toward the five loads.
     */
    @Override
    public void showRaffles(List<Campaign> list) {
        raffles.clear();
        raffles.addAll(list);

        rafflesAdapter.notifyDataSetChanged();
    }
}
