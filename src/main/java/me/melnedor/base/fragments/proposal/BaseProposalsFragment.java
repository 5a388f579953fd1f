/*
 * Shows a scrollable list of proposals and forwards every user action on a row, commerce or extra
 * attribute to a ProposalsPresenter, which calls back through the MyNewProposalsView methods to
 * fill or change the screen. The presenter is built in onCreate, the views are bound in
 * onCreateView, and onActivityCreated starts loading. Data arrives through
 * onExtraAttributedLoaded, which feeds the adapter and then shows either the list or the empty
 * view. The userReload and softReloadEnabled flags decide whether the saved scroll position is
 * restored. In campaign mode, loadRankingProposals leads to showRankingData, which fills the vote
 * counter and a campaign info panel that the back button closes first. Pull-to-refresh is allowed
 * only while the list sits at its top and no image is zoomed, unless it has been switched off for
 * good.
 */
package me.melnedor.base.fragments.proposal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.DniAlreadyTakenException;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;
import com.zenrezo.core.domain.poko.catalog.Proposal;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.Ranking;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.adapters.MyProposalListAdapter;
import me.melnedor.base.common.EmailValidation;
import me.melnedor.base.common.FullScreenImage;
import me.melnedor.base.common.RaterWrapper;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.drawer.Config;
import me.melnedor.base.interfaces.MyNewProposalsView;
import me.melnedor.base.presenters.ProposalsPresenter;
import me.melnedor.base.views.html_textview.HtmlTextView;

/**
 * Abstract Hilt entry point that acts as both the presenter's view and the adapter's row listener,
 * so each row callback lands here and is usually passed straight on to the presenter.
 */
@AndroidEntryPoint
public abstract class BaseProposalsFragment extends Hilt_BaseProposalsFragment implements MyNewProposalsView, MyProposalListAdapter.OnProposalActionListener,
        MyProposalListAdapter.OnCommerceActionListener {
    /**
     * Created in onCreate and set to null in onDestroy, so callbacks that can arrive late
     * (softReloadData, userReloadData) check it for null first.
     */
    public ProposalsPresenter presenter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Argument key whose boolean, when present, decides whether setTitle forwards titles to the
     * superclass.
     */
    protected static final String UPDATE_TITLE = "update_title";
    protected Commerce commerce;
    /**
     * Holds the last list received, so proposals that arrive before createListAdapter runs are
     * handed to the new adapter there.
     */
    private List<Proposal> proposals;
    private ListView listView;
    private View noContent;
    private Menu menu;
    private MyProposalListAdapter proposalAdapter;
    private TextView searchText;
    private ImageView zoomedImage;
    /**
     * Stays true unless the UPDATE_TITLE argument says otherwise.
     */
    private boolean updateTitle = true;
    //Si se recibe el commerce se muestra en el listado aunque no tenga propuestas
    private boolean mustShowCommerce;
    /**
     * Set by softReloadData and cleared in showProposals and showRankingData; while it is true,
     * the adapter gets false as the second setProposals argument and the scroll position is not
     * restored.
     */
    private boolean softReloadEnabled;
    /**
     * Once true, enableSwipeRefresh ignores every call; only onActivityCreated clears it again.
     */
    private boolean swipeRefreshDisabled;
    private CardView voteCard;
    private Proposal proposal;
    private TextView totalVotes;
    /**
     * Set together with mCampaign in showRankingData and null before that; canVote,
     * onSeeMoreClicked and onVoteClick read both.
     */
    private Ranking mRanking;
    private Campaign mCampaign;
    private ImageView infoIcon;
    private HtmlTextView campaignDescription;
    private TextView campaignTitle;
    private TextView startDateTitle;
    private TextView startDate;
    private TextView endDate;
    private TextView endDateTitle;
    private FrameLayout campaignInfo;
    private LinearLayout campaignDates;
    /**
     * Formats campaign dates as two-digit day, two-digit month and four-digit year, using the
     * default locale.
     */
    private SimpleDateFormat simpleDateFormatToString = new SimpleDateFormat("dd/MM/yyyy");
    private ImageView closeInfo;
    /**
     * Records the campaign whose ranking was requested last through loadRankingProposals.
     */
    private long campaignId;
    @Inject
    CoreWrapper coreWrapper;
    /**
     * Not injected; it is assigned in onActivityCreated and used after a pull-to-refresh to reload
     * the dynamic menu entries.
     */
    Config config;
    /**
     * Marks a reload started by the user, so showProposals keeps the current scroll position
     * instead of jumping back to the saved one.
     */
    private boolean userReload = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public Context getActivityContext() {
        return this.getActivity();
    }

    @Override
    public Context getApplicationContext() {
        // Depends on getActivity, so it is only valid while the fragment is attached.
        return this.getActivity().getApplicationContext();
    }

    @Override
    public Bundle getArgs() {
        return super.getArguments();
    }

    @Override
    public Activity getBaseActivity() {
        return super.getActivity();
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Uses the concrete class name, so each subclass gets its own preferences key.
     */
    @Override
    public String getSharedPreferencesKey() {
        return getClass().getCanonicalName();
    }

    @Override
    public void getExtraAttributed(List<Proposal> p) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hilt injects coreWrapper while the fragment attaches, which happens before onCreate, so
        // it is set by the time the presenter is built.
        presenter = new ProposalsPresenter(this, coreWrapper);
        proposals = new ArrayList<>();
        // The containsKey check keeps the default of true when the caller passes no such argument.
        if (getArguments() != null && getArguments().containsKey(UPDATE_TITLE)) {
            updateTitle = getArguments().getBoolean(UPDATE_TITLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_proposals, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the QR item is handled here; every other item goes to the superclass.
        if (item.getItemId() != R.id.action_openqr) {
            return super.onOptionsItemSelected(item);
        }
        presenter.openqr();
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem search = menu.findItem(R.id.action_search);
        MenuItem openqr = menu.findItem(R.id.action_openqr);
        // Visibility of both items comes from boolean resources, so each build's configuration
        // decides it.
        if (getResources().getBoolean(R.bool.search_categories_enabled)) {
            search.setVisible(true);
        } else {
            search.setVisible(false);
        }
        if (getResources().getBoolean(R.bool.modules_stays)) {
            openqr.setVisible(true);
        } else {
            openqr.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here because the fragment framework attaches
        // it itself.
        View v = inflater.inflate(R.layout.proposal_list_fragment, container, false);
        noContent = v.findViewById(R.id.no_content);
        listView = v.findViewById(R.id.catalog_list);
        zoomedImage = v.findViewById(R.id.zoomedImage);
        this.swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        // Configure the refreshing colors
        this.swipeRefreshLayout.setColorSchemeResources(R.color.corporative, R.color.corporative_secondary);
        searchText = v.findViewById(R.id.search_text);
        voteCard = v.findViewById(R.id.votesCard);
        totalVotes = v.findViewById(R.id.totalVotes);
        infoIcon = v.findViewById(R.id.info_icon);
        closeInfo = v.findViewById(R.id.button_stop_info);
        campaignDescription = v.findViewById(R.id.campaign_description);
        campaignTitle = v.findViewById(R.id.campaign_name_textView);
        campaignInfo = v.findViewById(R.id.campaign_info);
        campaignDates = v.findViewById(R.id.campaign_dates);
        startDateTitle = v.findViewById(R.id.campaign_start_date_text);
        startDate = v.findViewById(R.id.campaign_start_date);
        endDateTitle = v.findViewById(R.id.campaign_end_date_text);
        endDate = v.findViewById(R.id.campaign_end_date);
        // The launcher is registered while the view is being created, which is early enough for
        // registerForActivityResult; its callback is empty, so results are ignored.
        this.locationPermissionActivityResultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {

                            }
                        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the permanent swipe lock each time the activity is created again.
        swipeRefreshDisabled = false;
        mustShowCommerce = false;
        // Read from the presenter before presenter.onActivityCreated runs, because
        // createListAdapter passes this value to the adapter when it builds it.
        mustShowCommerce = presenter.mustShowCommerce();
        presenter.onActivityCreated();
        userReload = false;
        // commerce is protected and may be set by a subclass; when it is present, that commerce's
        // store is requested by its id.
        if (commerce != null) presenter.getStore(commerce.id);
        config = Config.getInstance(getActivityContext(), coreWrapper);
        // A back press first hides the campaign info panel; if the panel is already hidden, the
        // callback disables itself and calls back again so the next handler runs. Without
        // setEnabled(false), the second call would return to this callback.
        campaignBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (campaignInfo.getVisibility() == View.VISIBLE){
                    campaignInfo.setVisibility(View.GONE);
                }else{
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };
        // Starts disabled; clicking the info icon in showRankingData enables it.
        campaignBackPressedCallback.setEnabled(false); //Se activa si hay campana y se ve
        // Bound to the view lifecycle owner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), campaignBackPressedCallback);

    }
    private OnBackPressedCallback campaignBackPressedCallback;
    /**
     * A null ranking never allows voting; for example, 2 votes used of 3 allows a vote, while 3 of
     * 3 does not.
     */
    private boolean canVote(Ranking ranking){
        if(ranking == null)
            return false;
        return ranking.userVotes < ranking.maxVotes;
    }

    @Override
    public void onImageClick(ImageView view, Proposal proposal) {
        // The thumbnail is zoomed locally before the presenter is told about the click.
        zoomInImage(view);
        presenter.onImageClick(proposal);
    }

    @Override
    public void onCommerceClick(Proposal proposal) {
        presenter.onCommerceClick(proposal);
    }

    @Override
    public void onSendWhatsApp(Proposal proposal, Commerce commerce) {
        presenter.onSendWhatsApp(proposal, commerce);
    }

    @Override
    public void onCallClick(String phone, long proposalId) {
        presenter.onCallClick(phone, proposalId);
    }

    @Override
    public void onMapClick(Proposal proposal) {
        presenter.onMapClick(proposal);
    }

    @Override
    public void onLikeClick(Proposal proposal) {
        presenter.onLikeClick(proposal);
    }

    @Override
    public void onDislikeClick(Proposal proposal) {
        presenter.onDislikeClick(proposal);
    }

    @Override
    public void onShareClick(Proposal proposal) {
        presenter.onShareClick(proposal);
    }

    @Override
    public void onXCommerceClick(Commerce commerce) {
        // Each social network handler passes the commerce's URL for that network together with the
        // network's localized display name.
        presenter.onSocialNetworkClick(commerce.twitterUrl, this.getActivityContext().getResources().getString(R.string.social_network_x));
    }

    @Override
    public void onFacebookCommerceClick(Commerce commerce) {
        presenter.onSocialNetworkClick(commerce.facebookUrl, this.getActivityContext().getResources().getString(R.string.social_network_facebook));
    }

    @Override
    public void onInstagramCommerceClick(Commerce commerce) {
        presenter.onSocialNetworkClick(commerce.instagramUrl, this.getActivityContext().getResources().getString(R.string.social_network_instagram));
    }

    @Override
    public void onYoutubeCommerceClick(Commerce commerce) {
        presenter.onSocialNetworkClick(commerce.youtubeUrl, this.getActivityContext().getResources().getString(R.string.social_network_youtube));
    }

    @Override
    public void onTiktokCommerceClick(Commerce commerce) {
        presenter.onSocialNetworkClick(commerce.tiktokUrl, this.getActivityContext().getResources().getString(R.string.social_network_tiktok));
    }

    @Override
    public void onLinkedinCommerceClick(Commerce commerce) {
        presenter.onSocialNetworkClick(commerce.linkedinUrl, this.getActivityContext().getResources().getString(R.string.social_network_linkedin));
    }

    @Override
    public void onWebCommerceClick(Commerce commerce) {
        presenter.onWebCommerceClick(commerce);
    }

    @Override
    public void onBookTableCommerceClick(Commerce commerce) {
        presenter.onBookTableClick(commerce);
    }

    @Override
    public void onMapCommerceClick(Commerce commerce) {
        presenter.onMapCommerceClick(commerce);
    }

    @Override
    public void onCallCommerceClick(Commerce commerce) {
        presenter.onCallCommerceClick(commerce);
    }

    @Override
    public void onMailCommerceClick(Commerce commerce) {
        presenter.onMailCommerceClick(commerce);
    }

    @Override
    public void onAddToCalendarClick(Proposal proposal) {
        presenter.onAddToCalendar(proposal, requireContext());
    }

    @Override
    public void onUseCouponClick(Proposal proposal) {
        // Stores the proposal in a field before the e-mail check starts.
        this.proposal = proposal;
        // The coupon is used only once the user's e-mail has been validated
        EmailValidation.INSTANCE.emailValidationAction(requireActivity(), coreWrapper, () -> useCoupon(proposal));
    }

    private void useCoupon(Proposal proposal) {
        presenter.onUseCouponClick(proposal);
    }

    @Override
    public void onSeeMoreClicked(Proposal proposal) {
        // Voting and the location requirement are taken from the campaign only when both ranking
        // and campaign have loaded; otherwise both are passed as false.
        if(mCampaign != null && mRanking != null)
            presenter.onSeeMoreClicked(proposal, canVote(mRanking), mCampaign.locationRequired);
        else
            presenter.onSeeMoreClicked(proposal, false, false);
    }

    @Override
    public void onVoteClick(Proposal proposal) {
        // voteManage gets two actions: one that casts the vote and one that removes it, each
        // forwarded to the presenter.
        if (mCampaign != null) {
            // canVote is still evaluated without a campaign, but the location check is then
            // passed as false.
            voteManage(proposal, canVote(mRanking),
                    mCampaign.locationRequired,
                    () -> votePressed(proposal),
                    () -> deleteVote(proposal));
        }else{
            voteManage(proposal, canVote(mRanking),
                    false,
                    () -> votePressed(proposal),
                    () -> deleteVote(proposal));
        }
    }
    /**
     * Small wrappers used as the vote and unvote lambdas in onVoteClick.
     */
    private void votePressed(Proposal proposal){
        presenter.onVotePressed(proposal);
    }

    private void deleteVote(Proposal proposal){
        presenter.onDeleteVotePressed(proposal);
    }

    @Override
    public void onHTMLExtraAttrClick(ExtraAttribute extraAttr) {
        presenter.onHTMLExtraAttrClick(extraAttr);
    }

    @Override
    public void onImageExtraAttrClick(ExtraAttribute extraAttr) {
        presenter.onIMageExtraAttrClick(extraAttr);
    }

    @Override
    public void onFormExtraAttrClick(ExtraAttribute extraAttr) {
        presenter.onFormExtraAttrClick(extraAttr);
    }

    @Override
    public void onAddressExtraAttrClick(ExtraAttribute extraAttr) {
        presenter.onAddressExtraAttrClick(extraAttr.getValue());
    }

    @Override
    public void onUrlExtraAttrClick(ExtraAttribute extraAttr) {
        presenter.onUrlExtraAttrClick(extraAttr);
    }

    @Override
    public void onCampaignExtraAttrClick(ExtraAttribute extraAttr) {
            // The attribute value is parsed as a campaign id, and Long.parseLong throws
            // NumberFormatException if it is not numeric. The callback receives a dni, surname and
            // name; the user is then fetched, filled in and sent to completeRegister, with a
            // loading dialog shown until the call succeeds or fails.
            loadCampaign(Long.parseLong(extraAttr.getValue()), (dni, surname, name) -> {
                //Debo hacer una llamada al completeRegister con los datos de esta campaña
                DialogWrapper.showLoadingDialog(getActivity());
                coreWrapper.getUser(user -> {
                    // Only blank fields are filled from the campaign form; values the user already
                    // has are kept.
                    if(user.vatNumber == null || user.vatNumber.isEmpty())
                        user.vatNumber = dni;
                    if(user.name == null || user.name.isEmpty())
                        user.name = name;
                    // On success, the loading dialog is dismissed and the campaign opens; on
                    // failure, the error type picks which dialog to show.
                    coreWrapper.completeRegister(user, unit -> dismissLoadingAndOpenCampaign(unit),
                            t -> {
                                DialogWrapper.dismissLoadingDialog();
                                if (t instanceof DniAlreadyTakenException) {
                                    // Both failure paths clear vatNumber on the in-memory user
                                    // before showing their dialog.
                                    user.vatNumber = "";
                                    onDniAlreadyTakenError();
                                } else {
                                    user.vatNumber = "";
                                    onServerError();
                                }
                                // These callbacks are Kotlin function types, so each lambda must
                                // return Unit.INSTANCE.
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                });
            });
    }

    @Override
    public void onClientError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.client_error);
    }

    @Override
    public void onServerError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.unexpected_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only if createListAdapter ran; the first visible position is given to
        // the presenter before listView is set to null, so showProposals can restore it later
        // through getCurrentPosition.
        if (proposalAdapter != null) {
            this.proposalAdapter.swapCursor(null, true);
            presenter.destroyView(listView.getFirstVisiblePosition());
            this.listView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Set to null before super.onDestroy so that late callbacks see a null presenter and skip
        // their calls.
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public void createListAdapter() {
        // mustShowCommerce is fixed into the adapter when it is built, so it must already be read
        // by now.
        proposalAdapter = new MyProposalListAdapter(getActivity(), mustShowCommerce, coreWrapper);
        proposalAdapter.setOnProposalActionListener(this);
        proposalAdapter.setOnCommerceActionListener(this);

        // Any proposals delivered before the adapter existed are pushed into it here.
        if (!proposals.isEmpty())
            proposalAdapter.setProposals(proposals, true);

        listView.setAdapter(proposalAdapter);
        // The scroll listener reports scroll speed to the adapter and switches pull-to-refresh on
        // and off.
        listView.setOnScrollListener(new SpeedMeterOnScrollListener());
    }

    private ActivityResultLauncher<Intent> locationPermissionActivityResultLauncher;

    @Override
    public void showNoContent() {
        // The views are null before onCreateView and after onDestroyView, in which case nothing
        // changes.
        if (listView != null && noContent != null) {
            noContent.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog that showRankingData hides later, and locks pull-to-refresh for good
     * while in ranking mode.
     */
    public void loadRankingProposals(long idCampaign) {
        this.campaignId = idCampaign;
        DialogWrapper.showLoadingDialog(requireActivity());
        presenter.getRanking(idCampaign);
        disableSwipeRefresh();
    }

    @Override
    public void showProposals() {
        if (listView != null && noContent != null) {
            noContent.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The saved position is restored only for a plain load; after a pull-to-refresh or a
            // soft reload, the list stays where the user left it.
            if (!userReload && !softReloadEnabled) listView.setSelection(presenter.getCurrentPosition());
        }
        // Both flags are cleared even when the views are missing, so the next load starts with a
        // clean state.
        userReload = false;
        softReloadEnabled = false;
    }

    @Override
    public void softReloadData(Long proposalId) {
        softReloadEnabled = true;
        // A soft reload passes no proposal but does pass the id of the proposal that changed.
        if (presenter != null) presenter.reloadData(mustShowCommerce, null, proposalId);
    }

    @Override
    public void userReloadData(Proposal proposal) {
        userReload = true;
        if (presenter != null) presenter.reloadData(mustShowCommerce, proposal, null);
    }

    @Override
    public void onRefreshFinished() {
        // Passing null marks the reload as user-started, so the scroll position is kept, and the
        // spinner stops right away.
        userReloadData(null);
        swipeRefreshLayout.setRefreshing(false);
        config.loadDynamicMenuEntries();
    }

    @Override
    public void zoomInImage(ImageView view) {
        // The drawable is copied first, so the full-screen view shows the same image that the
        // animation grows from.
        this.zoomedImage.setImageDrawable(view.getDrawable());
        FullScreenImage.zoomImageFromThumb(view, zoomedImage, new FullScreenImage.OnImageClosedListener() {
            @Override
            public void onImageClosed() {
                // Assumes the host activity is a MainActivity; the cast fails with any other host.
                if (getActivity() != null)
                    ((MainActivity) getActivity()).setImageZoomed(false);
                // When the image closes, pull-to-refresh comes back only if the list is still at
                // its top.
                if (BaseProposalsFragment.this.swipeRefreshLayout != null)
                    BaseProposalsFragment.this.enableSwipeRefresh(isListViewAtTopOfFirstItem());
            }
        });
        ((MainActivity) this.getActivity()).setImageZoomed(true);
        // Pull-to-refresh stays off while the image is zoomed, so a swipe cannot start a reload.
        this.enableSwipeRefresh(false);
    }

    private Unit dismissLoadingAndOpenCampaign(Unit unit) {
        DialogWrapper.dismissLoadingDialog();
        openCampaign();
        return Unit.INSTANCE;
    }


    @Override
    public void showCommerce(Commerce commerce, boolean showMultiCommerce) {
        setCommerceInAdapter(commerce, showMultiCommerce);
    }

    public void setCommerceInAdapter(Commerce commerce, boolean multiCommerce) {
        // The empty view is hidden even when there is no list or adapter yet.
        noContent.setVisibility(View.GONE);
        if (this.listView != null) {
            MyProposalListAdapter adapter = (MyProposalListAdapter) this.listView.getAdapter();
            if (adapter != null)
                adapter.setStore(commerce, multiCommerce);
        }
    }

    public void setPagerToInitialPosition() {
        this.listView.setSelection(0);
    }

    @Override
    public void showLoadingDialog() {
        if (isAdded())
            DialogWrapper.showLoadingDialog(getActivity());
    }

    @Override
    public void rateApp() {
        RaterWrapper raterWrapper = RaterWrapper.createInstance(getActivity(), this.getActivityContext());
        raterWrapper.incrementFeedback();
        raterWrapper.showRater(getActivity(), this.getActivityContext());
    }

    @Override
    public void hideLoadingDialog() {
        if (isAdded())
            DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void setSearchTextVisible(boolean visible) {
        searchText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void disableSwipeRefresh() {
        enableSwipeRefresh(false);
        swipeRefreshDisabled = true;
    }

    public void enableSwipeRefresh(boolean enable) {
        // After disableSwipeRefresh, this method has no effect until onActivityCreated clears the
        // lock.
        if (!swipeRefreshDisabled) swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void setTitle(int title) {
        if (updateTitle)
            super.setTitle(title);
    }

    @Override
    public void setListPosition(int pos) {
        if (listView != null) {
            listView.setSelection(pos);
        }
    }

    @Override
    public void showErrorFromHttpDialog(int errorCode) {
        DialogWrapper.showAlertDialogFromHttpStatus(getActivity(), errorCode);
    }

    @Override
    public void showAddEventErrorMessage() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.view_proposal_event_not_added);
    }

    @Override
    public void showAddEventSuccessfulMessage() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.success, R.string.view_proposal_event_added);
    }

    @Override
    public void showAllCouponsRedeemed() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.info_dialog_title, R.string.view_proposal_coupons_all_redeemed);
    }

    @Override
    public void showRankingData(Ranking ranking, Campaign campaign){
        this.mRanking = ranking;
        this.mCampaign = campaign;
        // Shows votes used over the maximum, for example "2/5"; mRanking must not be null here.
        totalVotes.setText(mRanking.userVotes + "/" + mRanking.maxVotes);
        if(mCampaign != null){
            campaignTitle.setText(mCampaign.name);
            campaignDescription.setHtmlFromString(mCampaign.description,false);
            Calendar  startCal = mCampaign.startDate;
            Calendar endCal = mCampaign.endDate;
            // If both dates are null, the whole date row is hidden; otherwise only the missing
            // half is hidden.
            if (endCal == null && startCal == null) campaignDates.setVisibility(View.GONE);
            else{
                if(endCal != null) endDate.setText(simpleDateFormatToString.format(endCal.getTime()));
                else{
                    endDateTitle.setVisibility(View.GONE);
                    endDate.setVisibility(View.GONE);
                }
                if (startCal != null) startDate.setText(simpleDateFormatToString.format(startCal.getTime()));
                else{
                    startDateTitle.setVisibility(View.GONE);
                    startDate.setVisibility(View.GONE);
                }
            }
            // Opening the panel enables the back callback, so the next back press closes the panel
            // instead of leaving the screen.
            infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    campaignInfo.setVisibility(View.VISIBLE);
                    campaignBackPressedCallback.setEnabled(true);
                    campaignInfo.setEnabled(true);
                    campaignInfo.setFocusable(true);
                }
            });

            // Closing with the button disables the back callback again, so back navigation works
            // as usual.
            closeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    campaignBackPressedCallback.setEnabled(false);
                    campaignInfo.setVisibility(View.GONE);
                }
            });


        }else
            infoIcon.setVisibility(View.GONE);
        // Cleared so that onExtraAttributedLoaded gives the adapter a full refresh (true) for the
        // ranking list.
        softReloadEnabled = false;
        // Ranking proposals follow the same display path as normally loaded ones.
        onExtraAttributedLoaded(mRanking.proposals);
        voteCard.setVisibility(View.VISIBLE);
        hideLoadingDialog();
    }

    @Override
    public void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onExtraAttributedLoaded(List<Proposal> proposals) {
        this.proposals = proposals;
        // The loading dialog is hidden here only if the adapter exists; otherwise it stays up
        // until hidden elsewhere.
        showLoadingDialog();
        if (proposalAdapter != null) {
            proposalAdapter.setProposals(proposals, !softReloadEnabled);
            hideLoadingDialog();
        }
        // An empty list shows the empty view unless the commerce must be shown; for example, 0
        // proposals with mustShowCommerce true still shows the list so the commerce can appear.
        if ((!mustShowCommerce && proposals.size() == 0)) showNoContent();
        else showProposals();
    }

    @Override
    public void showUnVoteDialog() {
        hideLoadingDialog();
        // The OK listener is empty, so the button only closes the dialog.
        DialogWrapper.showAlertDialog(getActivity(), R.string.token_error_notice_title, R.string.view_proposal_unvote_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    @Override
    public void showVoteDialog() {
        hideLoadingDialog();
        DialogWrapper.showAlertDialog(getActivity(), R.string.view_proposal_liked_title, R.string.view_proposal_vote_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * Estimates scroll speed as items per second from the time between changes of the first
     * visible item.
     */
    public class SpeedMeterOnScrollListener implements AbsListView.OnScrollListener {
        private int previousFirstVisibleItem = 0;
        private long previousEventTime = 0;
        private double speed = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (this.previousFirstVisibleItem != firstVisibleItem) {
                long currTime = System.currentTimeMillis();
                long timeToScrollOneElement = currTime - this.previousEventTime;
                // For example, 250 ms between changes gives 1/250*1000 = 4. On the first change
                // previousEventTime is 0, so the gap is huge and the speed is near 0; a gap of 0
                // ms gives Infinity, which the int cast turns into Integer.MAX_VALUE.
                speed = ((double) 1 / timeToScrollOneElement) * 1000;

                this.previousFirstVisibleItem = firstVisibleItem;
                this.previousEventTime = currTime;
            }

            // The list can be null after onDestroyView while scroll events are still arriving.
            if (listView == null) return;
            MyProposalListAdapter adapter = (MyProposalListAdapter) listView.getAdapter();
            if (adapter == null) return;

            adapter.setSpeed((int) speed);
            // Pull-to-refresh is allowed only when the first item is fully at the top.
            enableSwipeRefresh(isListViewAtTopOfFirstItem());
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // When scrolling stops, the speed drops to 0 and the adapter gets the visible range,
            // so it can act on the rows now in view.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                speed = 0;

                if (listView == null) return;
                MyProposalListAdapter adapter = (MyProposalListAdapter) listView.getAdapter();
                if (adapter == null) return;

                adapter.scrollStopped(listView.getFirstVisiblePosition(), listView.getLastVisiblePosition());
                adapter.setSpeed((int) speed);
            }
        }
    }

    /**
     * The list counts as at its top when position 0 is first and its top edge is at or below the
     * list's top; an empty list counts as at the top, while a first child whose top is -12 does
     * not.
     */
    private boolean isListViewAtTopOfFirstItem() {
        return this.listView != null &&
                this.listView.getFirstVisiblePosition() == 0 &&
                (this.listView.getChildCount() == 0 ? 0 : this.listView.getChildAt(0).getTop()) >= 0;
    }
}
