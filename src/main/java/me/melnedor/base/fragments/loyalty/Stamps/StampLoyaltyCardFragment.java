/*
 * Shows one stamp loyalty campaign: its details, legal info, rewards and a swipeable pager of
 * stamp cards, plus a QR scanner that overlays the page. The campaign arrives in the fragment
 * arguments and is read in onCreate, where a presenter is built around it. onActivityCreated then
 * fills the views, draws the cards through printStamps and watches the app configuration to decide
 * whether tickets can be added. printStamps turns the campaign's card and ticket counts into
 * StampLoyaltyCard arrays that the inner pager adapter reads by index, and updateCampaigns reruns
 * it for a matching campaign id. A card's scan action asks for camera permission, shows the
 * scanner and passes the first decoded text to the presenter for validation.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfig;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.common.TextUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.fragments.loyalty.Stamps.adapter.CommerceNameAdapter;
import me.melnedor.base.fragments.loyalty.Stamps.adapter.LoyaltyCardAdapter;
import me.melnedor.base.fragments.loyalty.Stamps.adapter.StampCommerce;
import me.melnedor.base.fragments.loyalty.Stamps.adapter.StampLoyaltyCard;
import me.melnedor.base.fragments.loyalty.Stamps.adapter.StampsPagerFragment;
import me.melnedor.base.fragments.tickets.TicketListFragment;
import me.melnedor.base.fragments.tickets.TicketsPacvFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.StampLoyaltyCardView;
import me.melnedor.base.views.html_textview.HtmlTextView;

/**
 * Hilt injects coreWrapper when the fragment attaches, so the field is already set by the time
 * onCreate builds the presenter with it.
 */
@AndroidEntryPoint
public class StampLoyaltyCardFragment extends Hilt_StampLoyaltyCardFragment implements StampLoyaltyCardView {

    /**
     * Formats the campaign's start and end dates as day/month/year with two-digit day and month.
     */
    SimpleDateFormat simpleDateFormatToString = new SimpleDateFormat("dd/MM/yyyy");
    private static final int NUMS_COLUMNS = 3;

    /**
     * Argument key under which newInstance stores the Parcelable campaign and onCreate reads it
     * back.
     */
    private static final String CAMPAIGN = "campaign";
    @Inject
    CoreWrapper coreWrapper;

    /**
     * Kept so views can still be looked up after onCreateView, as onActivityCreated and
     * onAppConfigLoaded do.
     */
    private View rootView;
    private StampLoyaltyCardPresenter presenter;
    private Campaign campaign;

    /**
     * Capacity of all cards, the number of cards times the stamps per card; printStamps recomputes
     * it on each call.
     */
    private int totalStamps;
    private TextView messageComplete;
    /**
     * Card counts copied from the campaign by printStamps and used to size the card arrays and
     * place them in the pager.
     */
    private int cardsTotal;
    private int cardsValidated;
    private int cardsCompleted;
    private int cardsNotCompleted;
    /**
     * Bound to the main looper, so runnables posted from the verification-email callback run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every card in pager order: completed, then incomplete, then validated. The pager adapter
     * indexes into this array, so it must be rebuilt before a new adapter is set.
     */
    private StampLoyaltyCard[] totalCards;
    private StampLoyaltyCard[] validatedCards;
    private StampLoyaltyCard[] completedCards;
    private StampLoyaltyCard[] incompleteCards;
    /**
     * Info panel shown by the info menu item and hidden by the stop-info button and by the
     * scanner.
     */
    private RelativeLayout linearLayout;
    private FrameLayout qrCaptureLayout;
    private RelativeLayout button;
    private DecoratedBarcodeView qrCodeView;
    private RelativeLayout relativeInfo;
    private ImageView stopInfoButton;


    private LinearLayout scroll;
    private TextView campaignNameTextView;
    private HtmlTextView campaignDescriptionTextView;
    private TextView campaignStartDate;
    private TextView campaignEndDate;
    private MaterialButton campaignAddTicket;
    private ImageView campaignImage;
    private TextView campaignLegalInfoStampTextView;
    private RecyclerView commerceNamesRecyclerView;

    private CardView rewardsLayout;
    private TextView givenRewards;
    private TextView totalRewards;

    private TabLayout tabDots;
    private ViewPager2 stampsViewPager;
    private ScreenSlidePagerAdapter screenSlidePagerAdapter;
    private LoyaltyCardAdapter loyaltyCardAdapter;

    /**
     * Packs the campaign into the arguments bundle; onCreate reads it only from there, so a
     * fragment built without this bundle has no campaign to work on.
     */
    public static StampLoyaltyCardFragment newInstance(Campaign campaign) {
        Bundle args = new Bundle();
        args.putParcelable(CAMPAIGN, campaign);
        StampLoyaltyCardFragment fragment = new StampLoyaltyCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the campaign is read from the arguments, it is restored along with them when the
        // system recreates the fragment.
        this.campaign = getArguments().getParcelable(CAMPAIGN);
        this.presenter = new StampLoyaltyCardPresenter(this, campaign, coreWrapper);
        // Needed so onCreateOptionsMenu is called and the info and tickets items appear.
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are only looked up here; filling them waits for onActivityCreated, after the
        // presenter has been notified.
        rootView = inflater.inflate(R.layout.fragment_stamp_loyalty_card_new, container, false);
        commerceNamesRecyclerView = rootView.findViewById(R.id.commerceNames);
        stampsViewPager = rootView.findViewById(R.id.loyaltyCardsPager);
        tabDots = rootView.findViewById(R.id.tabDots);

        campaignLegalInfoStampTextView = rootView.findViewById(R.id.campaign_legal_info_stamp);

        button = rootView.findViewById(R.id.button);
        scroll = rootView.findViewById(R.id.scroll);
        qrCaptureLayout = rootView.findViewById(R.id.qrCaptureLayout);
        qrCodeView = rootView.findViewById(R.id.qrCodeView);

        linearLayout = rootView.findViewById(R.id.loyalty_card_info);
        campaignNameTextView = rootView.findViewById(R.id.campaign_name_textView);
        campaignStartDate = rootView.findViewById(R.id.campaign_start_date);
        campaignEndDate = rootView.findViewById(R.id.campaign_end_date);
        campaignDescriptionTextView = rootView.findViewById(R.id.campaign_description);
        campaignAddTicket = rootView.findViewById(R.id.campaign_add_tickets);
        rewardsLayout = rootView.findViewById(R.id.rewards_layout);
        givenRewards = rootView.findViewById(R.id.given_rewards);
        totalRewards = rootView.findViewById(R.id.total_rewards);

        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is notified before any view is filled.
        this.presenter.onActivityCreated();

        String legalUrl = campaign.legalUrl;
        String legalText = campaign.legalText;
        // A legal URL takes priority over inline legal text. Each opens a UrlFragment, one with
        // the URL and the other with the HTML text. With neither, the legal link is hidden.
        if (legalUrl != null && !legalUrl.isEmpty()) {
            TextUtils.setClickableHighLightedText(campaignLegalInfoStampTextView,
                    getResources().getString(R.string.campaign_legal_info),
                    requireContext().getColor(R.color.colorMainSoft), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openUrl(legalUrl, null, StampLoyaltyCardFragment.this.campaign.name);
                        }
                    });
        } else if (legalText != null && !legalText.isEmpty()) {
            TextUtils.setClickableHighLightedText(campaignLegalInfoStampTextView,
                    getResources().getString(R.string.campaign_legal_info),
                    requireContext().getColor(R.color.colorMainSoft), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openUrl(null, legalText, StampLoyaltyCardFragment.this.campaign.name);
                        }
                    });
        } else {
            campaignLegalInfoStampTextView.setVisibility(View.GONE);
        }

        // Draws the cards from the argument campaign; updateCampaigns redraws them later from
        // fresher data.
        printStamps(campaign);

        stopInfoButton = rootView.findViewById(R.id.button_stop_info);

        stopInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the panel's space in the layout.
                linearLayout.setVisibility(View.INVISIBLE);
            }
        });
        // The ticket button's label, its click action and the completion message are set in
        // onAppConfigLoaded whenever the configuration arrives.
        coreWrapper.observeAppConfig(this::onAppConfigLoaded);

        // Example: with 5 stamps per card and 5 unredeemed tickets on a running campaign, the user
        // gets the completed-card alert. A completed or expired campaign never shows it.
        boolean isComplete = campaign.isCompleted() || campaign.isExpired();
        if (campaign.ticketsNotRedeemedCount >= campaign.stamps && !isComplete) {
            // A message supplied by the campaign replaces the default alert text; the title is the
            // same in both cases.
            if (campaign.loyaltyMessage != null && !campaign.loyaltyMessage.isEmpty()) {
                String alertSmsTitle = requireContext().getString(R.string.boletas_title_completed_loyalty_card);
                DialogWrapper.showAlertDialog(getActivity(), alertSmsTitle, campaign.loyaltyMessage, null);
            } else {
                DialogWrapper.showAlertDialog(getActivity(), R.string.boletas_title_completed_loyalty_card, R.string.boletas_message_alert_completed_loyalty_card);
            }
        }

        campaignNameTextView.setText(campaign.name);
        // The description is rendered as HTML; a null description leaves whatever text the layout
        // set.
        if (campaign.description != null) {
            campaignDescriptionTextView.setHtmlFromString(campaign.description, false);
        }

        if (campaign.endDate != null) {
            Objects.toString(campaign.endDate.getTime());
            campaignEndDate.setText(simpleDateFormatToString.format(campaign.endDate.getTime()));
        }

        if (campaign.startDate != null) {
            Objects.toString(campaign.startDate.getTime());
            campaignStartDate.setText(simpleDateFormatToString.format(campaign.startDate.getTime()));
        }


        // Enabled from the start so that back presses first close the scanner overlay instead of
        // leaving the fragment.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {
                if (qrCaptureLayout.getVisibility() == View.VISIBLE) {
                    showQrCodeView(false);
                } else{
                    // Disabling itself before calling onBackPressed stops the dispatcher from
                    // routing the press back into this callback, so it reaches the next handler or
                    // the activity's default.
                    this.setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and a recreated view registers a fresh one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    // Entry point for the callback classes: the configuration as the module checks read it
    public static Unit handleAppConfiguration(StampLoyaltyCardFragment fragment, AppConfiguration configuration) {
        // Converts the raw configuration and runs the same handler that observeAppConfig drives,
        // returning its Unit result.
        return fragment.onAppConfigLoaded(AppConfig.Companion.from(configuration));
    }

    /**
     * Returns Unit because it is passed as a Kotlin function to observeAppConfig. With the tickets
     * module off, the add-ticket button is hidden. With it on, a running campaign gets a click
     * action, and a completed or expired one shows the completion message instead.
     */
    private Unit onAppConfigLoaded(AppConfig config) {
        if(config.modules.tickets.enabled){
            if ((!campaign.isCompleted() && !campaign.isExpired())) {
                // QR campaigns relabel the button as a scan action and drop its icon; other
                // campaigns keep the layout's label.
                if(campaign.generateQrTickets){
                    campaignAddTicket.setText(R.string.proposal_detail_scan_qr);
                    campaignAddTicket.setIcon(null);
                }

                campaignAddTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click fetches the current configuration and then the user, so the
                        // tickets options and the email check reflect their state at click time
                        // rather than when the button was set up.
                        coreWrapper.getAppConfig(appConfig -> {
                            CoreWrapper.getUser(coreWrapper, user -> {
                                // Tickets can only be added with a validated email; otherwise the
                                // user is offered a resend of the verification email.
                                if (user.emailValidated) {
                                    if (campaign.generateQrTickets) {
                                        // The store-scan URL is the string resource followed
                                        // directly by the campaign id. It is turned into an
                                        // authenticated URL before it opens in a UrlFragment.
                                        coreWrapper.getAuthenticatedUrl(getString(R.string.scanQRStoreUrl) + campaign.campaignId, url -> {
                                            Bundle args2 = UrlFragment.prepareBundle(url, null, null, "", true, false, true);
                                            UrlFragment fragment = new UrlFragment();
                                            fragment.setArguments(args2);
                                            ((FragmentListener) getActivity()).launchFragment(fragment, true, false, 0);
                                            return Unit.INSTANCE;
                                        });
                                    } else{
                                        // Non-QR campaigns open the ticket entry screen with the
                                        // tickets module options from the configuration fetched on
                                        // this click.
                                        TicketsPacvFragment ticketFragment = TicketsPacvFragment.newInstance(campaign.campaignId, appConfig.modules.tickets.options);
                                        ((FragmentListener) getActivity()).launchFragment(ticketFragment, true, false, 0);
                                    }
                                } else {
                                    DialogWrapper.showQuestionDialog(requireActivity(),
                                            getString(R.string.info_dialog_title),
                                            getString(R.string.view_proposal_vote_validate_email, user.email),
                                            getString(R.string.permission_button_later),
                                            getString(R.string.buttons_ok),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // After the email is sent, the question dialog is
                                                    // dismissed and the confirmation is posted to the
                                                    // main-looper handler, so the alert is shown on the
                                                    // main thread whichever thread runs this callback.
                                                    CoreWrapper.sendVerificationEmail(coreWrapper, result -> {
                                                        DialogWrapper.dismissQuestionDialog();
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The fragment may have been detached while the
                                                                // email was being sent, and requireActivity would
                                                                // throw then, so the alert is skipped.
                                                                if (isAdded()) {
                                                                    DialogWrapper.showAlertDialog(requireActivity(), R.string.info_dialog_title, R.string.verify_email_send);
                                                                }
                                                            }
                                                        });
                                                        return Unit.INSTANCE;
                                                    });
                                                }
                                            },
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    DialogWrapper.dismissQuestionDialog();
                                                }
                                            }
                                    );
                                }
                                return Unit.INSTANCE;
                            });
                            return Unit.INSTANCE;
                        });
                    }
                });
            } else {
                // Looked up only here, because it is needed only for completed or expired
                // campaigns.
                messageComplete = rootView.findViewById(R.id.message_complete);
                messageComplete.setVisibility(View.VISIBLE);
                campaignAddTicket.setVisibility(View.GONE);
                // The exhausted-prizes text is used only for completed campaigns. Expired ones
                // keep the layout's default message unless the QR branch below applies.
                if(campaign.isCompleted() && !campaign.exhaustedPricesMessage.isEmpty()){
                    messageComplete.setText(campaign.exhaustedPricesMessage);
                }
                // This is set after the completion message, so for stamp campaigns it replaces
                // exhaustedPricesMessage.
                if(campaign.generateQrTickets){
                    messageComplete.setText(R.string.proposal_detail_message_complete_stamps_qr);
                }
            }
        } else {
            campaignAddTicket.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    /**
     * When called from the legal link, exactly one of url and html is non-null. The UrlFragment
     * receives it under the url or html_text key, with the campaign name under name. The hosting
     * activity must implement FragmentListener, as the cast requires.
     */
    private void openUrl(final String url, final String html, final String campaignName) {

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", campaignName);
        args.putString("html_text", html);

        UrlFragment fragment = new UrlFragment();
        fragment.setArguments(args);
        ((FragmentListener) getActivity()).launchFragment(fragment, true, false, 0);
    }

    @Override
    public void onNotEqualsIdError() {
        // Shows a fixed scan error alert; it carries no details of the rejected code.
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.fidelization_loyalty_card_error_scan_qr);
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void updateCampaigns(@NonNull List<Campaign> campaigns) {
        // Only the entry whose id matches this fragment's campaign is redrawn. The campaign field
        // itself is not replaced, so the scanner, menu and ticket button keep using the argument
        // campaign.
        for (Campaign campaign : campaigns) {
            if(campaign.campaignId == this.campaign.campaignId){
                printStamps(campaign);
            }
        }
    }

    private void showQrCodeView(boolean show) {
        // The scanner and the page content are shown one at a time. The info panel is hidden
        // either way, and the action bar is hidden only while scanning.
        scroll.setVisibility(show ? View.GONE : View.VISIBLE);
        button.setVisibility(show ? View.GONE : View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        qrCaptureLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The camera view is resumed on both paths and paused straight after when closing, so it
        // stays paused whenever the scanner is hidden.
        qrCodeView.resume();
        if (show) {
            // Starts a one-shot decode now that the scanner is visible.
            checkCode();
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.hide();
        } else {
            qrCodeView.pause();
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.show();

        }
    }

    @Override
    public void showTitle(String text) {
        this.setTitle(text);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The info item only reveals the panel; hiding it is left to the stop-info button or the
        // scanner.
        if (itemId == R.id.action_info) {
            linearLayout.setVisibility(View.VISIBLE);
            return true;
        } else if (itemId == R.id.action_tickets) {
            // Opens this campaign's ticket list through the activity's FragmentListener, like the
            // other screens launched here.
            TicketListFragment ticketListFragment = TicketListFragment.newInstance(campaign.campaignId);
            ((FragmentListener) getActivity()).launchFragment(ticketListFragment, true, false, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_loyalty_card, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Pages over totalCards as it stands when each page is created, which is why printStamps
     * builds a new adapter after replacing the array.
     */
    public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Each page gets its card and a scan action. Granting the camera permission opens the
            // scanner, and refusing it does nothing.
            return StampsPagerFragment.Companion.newInstance(totalCards[position],
                    () -> {
                        PermissionManager.INSTANCE.checkCameraPermissions(StampLoyaltyCardFragment.this.getActivity(),
                                () -> showQrCodeView(true), () -> {
                                });
                        return Unit.INSTANCE;
                    });
        }

        @Override
        public int getItemCount() {
            // Reads the current array, so totalCards must be set before the adapter is attached.
            return totalCards.length;
        }

        // The camera permission's refusal (PagerUpPressedRunnable): the card stays as it is
        public static void handleUpPressed() {
        }
    }

    /**
     * decodeSingle delivers one result and then stops decoding, so each time the scanner opens it
     * handles at most one code.
     */
    private void checkCode() {
        qrCodeView.resume();
        qrCodeView.decodeSingle(result -> {

            // The scanner is closed before validation, so the page is back in view while the
            // presenter checks the text against the campaign.
            if (result != null) {
                final String qrText = result.getText();
                showQrCodeView(false);
                presenter.validateLoyaltyCard(campaign, qrText);
            }
        });
    }


    /**
     * Builds one StampLoyaltyCard per card the user holds (validated, completed and incomplete
     * ones) and rebuilds the pager. The stamps per card are the campaign's stamps; the stamps
     * collected are its tickets (the QR scans), all of them or those not yet redeemed by a
     * validated card.
     */
    private void printStamps(Campaign campaign) {
        // Update rewards display
        updateRewardsDisplay(campaign);

        // New scans are offered on each card only while the campaign is neither completed nor
        // expired.
        boolean showScanQr = false;
        if (!campaign.isCompleted() && !campaign.isExpired()) {
            showScanQr = true;
        }
        final int stampsPerCard = campaign.stamps;
        // Every card the user holds counts, whatever its state.
        final int numCards = campaign.validatedCards + campaign.completedCards + campaign.incompleteCards;
        totalStamps = numCards * stampsPerCard;

        // Stamps are capped at what the cards can hold. For example, 3 cards of 5 stamps give
        // totalStamps 15, so a ticketsCount of 17 is treated as 15. This running count is then used
        // up card by card in the loops below.
        int stampsCollected = campaign.ticketsCount > totalStamps ? totalStamps : campaign.ticketsCount;

        cardsTotal = numCards;
        cardsValidated = campaign.validatedCards;
        cardsCompleted = campaign.completedCards;
        cardsNotCompleted = campaign.incompleteCards;


        // Each array is sized from its campaign count; a zero count gives an empty array and skips
        // its loop.
        validatedCards = new StampLoyaltyCard[cardsValidated];
        completedCards = new StampLoyaltyCard[cardsCompleted];
        incompleteCards = new StampLoyaltyCard[cardsNotCompleted];

        for (int i = 0; i < cardsValidated; i++) {
            // Validated cards always show full. Each one takes a whole card's worth from the
            // running count even if fewer stamps remain, and its commerce slots are built from the
            // count before that reduction.
            validatedCards[i] = new StampLoyaltyCard(StampsPagerFragment.StampLoyaltyCardState.VALIDATED, stampsPerCard, stampsPerCard, showScanQr, getStampCommerces(campaign, stampsCollected));
            stampsCollected -= stampsPerCard;
        }

        // Completed slots are judged against the stamps not yet redeemed, not the capped ticketsCount.
        // A slot is COMPLETE only while that count still covers a whole card; otherwise it is
        // shown INCOMPLETE with the remainder.
        int remainingStamps = campaign.ticketsNotRedeemedCount;

        // Example with 5 stamps per card, one card of each state, 12 tickets and 7 not redeemed:
        // the validated card leaves 7 collected. The completed slot covers 5 of the 7 unredeemed
        // stamps and is COMPLETE, leaving 2 collected for the incomplete card.
        for (int i = 0; i < cardsCompleted; i++) {
            if (remainingStamps >= stampsPerCard) {
                completedCards[i] = new StampLoyaltyCard(StampsPagerFragment.StampLoyaltyCardState.COMPLETE, stampsPerCard, stampsPerCard, showScanQr, getStampCommerces(campaign, stampsCollected));
                remainingStamps -= stampsPerCard;
                stampsCollected -= stampsPerCard;
            } else {
                // A slot that cannot be covered shows the leftover unredeemed stamps. From then on
                // remainingStamps is 0, so any later completed slots show empty.
                completedCards[i] = new StampLoyaltyCard(StampsPagerFragment.StampLoyaltyCardState.INCOMPLETE, remainingStamps, stampsPerCard, showScanQr, getStampCommerces(campaign, stampsCollected));
                stampsCollected -= remainingStamps;
                remainingStamps = 0;
            }

        }

        // The first incomplete card takes whatever the running count still holds; every later one
        // gets 0 stamps.
        for (int i = 0; i < cardsNotCompleted; i++) {
            incompleteCards[i] = new StampLoyaltyCard(StampsPagerFragment.StampLoyaltyCardState.INCOMPLETE, stampsCollected, stampsPerCard, showScanQr, getStampCommerces(campaign, stampsCollected));
            stampsCollected = 0;
        }

        // Pager order is completed, incomplete, validated; the offsets below place each group
        // after the previous one.
        totalCards = new StampLoyaltyCard[cardsTotal];

        System.arraycopy(completedCards, 0, totalCards, 0, cardsCompleted);
        System.arraycopy(incompleteCards, 0, totalCards, cardsCompleted, cardsNotCompleted);
        System.arraycopy(validatedCards, 0, totalCards, cardsCompleted + cardsNotCompleted, cardsValidated);


        // The pager is only rebuilt while the fragment is attached, though the card arrays above
        // are refreshed either way.
        if (isAdded()) {

            screenSlidePagerAdapter = new ScreenSlidePagerAdapter(this);
            stampsViewPager.setAdapter(screenSlidePagerAdapter);
            stampsViewPager.setUserInputEnabled(true);
            // The strategy leaves tabs unlabelled, so the tab strip acts as page dots. attach
            // creates one tab per adapter item and follows page changes.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabDots, stampsViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                }
            });


            tabLayoutMediator.attach();
        }

        showCommerceNames(campaign);
    }

    /**
     * Builds the stamp slots shown on one card. Non-QR campaigns and campaigns with no commerce
     * list get an empty list.
     */
    private List<StampCommerce> getStampCommerces(Campaign campaign, int numStamps) {
        List<StampCommerce> stampCommerceList = new ArrayList<>();

        if (!campaign.generateQrTickets) {
            return Collections.emptyList();
        }

        List<CommerceCampaign> commerce = campaign.commerces;
        if(commerce == null || commerce.isEmpty()){
            return Collections.emptyList();
        }
        int cont = 0;
        // Named, filled slots are added in commerce order, one per counted visit, up to the
        // campaign's stamps. cont keeps counting past that limit.
        for(CommerceCampaign resume : commerce){
            for(int i = 0; i< resume.count; i++){
                if (cont < campaign.stamps) {
                    final String commerceKey = resume.name;
                    stampCommerceList.add(new StampCommerce(commerceKey, true));
                }
                cont++;
            }
        }

        // Any stamps in numStamps beyond the counted visits become filled slots with no name.
        int diff = numStamps - cont;
        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                final String commerceKey = "";
                stampCommerceList.add(new StampCommerce(commerceKey, true));
            }
        }

        // The rest, up to the card's stamp count, are unfilled blanks. Example with 5 stamps,
        // commerces A (2) and B (1) and numStamps 4: A, A and B filled, one blank filled and one
        // blank unfilled.
        diff = campaign.stamps - stampCommerceList.size();
        for (int i = 0; i < diff; i++) {
            final String commerceKey = "";
            stampCommerceList.add(new StampCommerce(commerceKey, false));
        }

        return stampCommerceList;
    }

    /**
     * The commerce list is shown only while attached and when the campaign has commerces. Once
     * hidden, later calls never make it visible again.
     */
    private void showCommerceNames(Campaign campaign) {
        if (isAdded() && campaign.commerces != null && !campaign.commerces.isEmpty()) {
            commerceNamesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            commerceNamesRecyclerView.setAdapter(new CommerceNameAdapter(campaign.commerces));

        } else {
            commerceNamesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The rewards panel shows only when the campaign's total of cards (prizes) is set; a null total
     * hides it.
     */
    private void updateRewardsDisplay(Campaign campaign) {
        if (campaign.maxTotalLoyaltyCards != null) {
            rewardsLayout.setVisibility(View.VISIBLE);

            // Both values are formatted into string resources: the given prizes in one view and
            // the card maximum in the other.
            String givenRewardsText = requireContext().getString(R.string.fidelization_loyalty_card_given_rewards, campaign.givenPrizes);
            String totalRewardsText = requireContext().getString(R.string.fidelization_loyalty_card_total_rewards, campaign.maxTotalLoyaltyCards);

            givenRewards.setText(givenRewardsText);
            totalRewards.setText(totalRewardsText);
        } else {
            rewardsLayout.setVisibility(View.GONE);
        }
    }
}
