/*
 * Shows one campaign's screen: its name, HTML description, ticket and papeletas counts, spent and
 * remaining balances, legal info and a list of tickets. The campaign arrives in the fragment
 * arguments. onCreate hands it to a TicketsPresenter, with the injected CoreWrapper and this
 * fragment as the presenter's TicketsView, and onActivityCreated starts the presenter. The
 * TicketsView callbacks fill widgets bound in onCreateView, so they must arrive after the view
 * exists. showData stores the campaign in campaignGlobal, which showPacv and the click listeners
 * read later, and a main-looper Handler carries one alert back to the UI thread until onDestroy
 * clears it.
 */
package me.melnedor.base.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.campaign.Ticket;
import com.zenrezo.core.domain.poko.user.UserEmail;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.R;
import me.melnedor.base.adapters.TicketsAdapter;
import me.melnedor.base.common.TextUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment;
import me.melnedor.base.fragments.tickets.TicketListFragment;
import me.melnedor.base.fragments.tickets.TicketsPacvFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.TicketsView;
import me.melnedor.base.presenters.TicketsPresenter;
import me.melnedor.base.views.campaign_balance.CampaignBalanceView;
import me.melnedor.base.views.html_textview.HtmlTextView;

/**
 * Hilt injects coreWrapper before onCreate runs, and onCreate builds the presenter from it.
 */
@AndroidEntryPoint
public class TicketsFragment extends Hilt_TicketsFragment implements TicketsView {
    /**
     * Key under which newInstance stores the Parcelable campaign and onCreate reads it back.
     */
    private static final String CAMPAIGN = "campaign";
    /**
     * Tied to the main looper so posted runnables run on the UI thread; onDestroy removes any that
     * are still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Inject
    CoreWrapper coreWrapper;
    TextView campaignName;
    HtmlTextView campaignDescription;
    TextView ticketCount;
    TextView campaignTicketButton;
    TextView papeletasCount;
    CampaignBalanceView spentBalance;
    CampaignBalanceView remainingBalance;
    ProgressBar loadingProgressBar;
    RelativeLayout mytickets;
    TextView legalInfo;
    RelativeLayout ticketListLayout;
    TextView addTicketsButton;
    TextView campaignPapeletasCount;
    ImageView stopInfoButton;
    private ListView listView;
    TextView campaignMap;
    TextView noRafflesText;
    /**
     * The last campaign passed to showData; showPacv and the click listeners read it, so it stays
     * null until showData has run.
     */
    public Campaign campaignGlobal;
    private TicketsPresenter presenter;

    /**
     * Use this instead of the constructor: the campaign lives in the arguments bundle, which the
     * framework restores when it re-creates the fragment.
     */
    public static TicketsFragment newInstance(Campaign campaign) {
        Bundle args = new Bundle();
        args.putParcelable(CAMPAIGN, campaign);
        TicketsFragment fragment = new TicketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callers in showData pass either url or htmlText and leave the other null; the title goes
     * under the "name" key.
     */
    private void openUrl(String url, String htmlText, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", title);
        args.putString("html_text", htmlText);

        Fragment fragment = new UrlFragment();
        fragment.setArguments(args);
        ((FragmentListener) getActivity()).launchFragment(fragment, true, false, 0);
    }

    @Override
    public void hideLoading() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter was created in onCreate, which runs before this callback, so it is
        // non-null here.
        presenter.onActivityCreated();

        showTitle(getContext().getResources().getString(R.string.fidelization_raffles));
    }

    @Override
    public void onClientError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.client_error);
    }

    /**
     * This error gets no UI response.
     */
    @Override
    public void onDniAlreadyTakenError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was built without arguments, for example by bypassing
        // newInstance.
        Campaign campaign = getArguments().getParcelable(CAMPAIGN);

        // The presenter keeps this fragment as its view, along with the campaign and the injected
        // coreWrapper.
        presenter = new TicketsPresenter(this, campaign, coreWrapper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The widget fields below stay null until this runs, and every show callback depends on
        // them.
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);

        campaignName = view.findViewById(R.id.campaign_name);
        campaignDescription = view.findViewById(R.id.campaign_description);
        ticketCount = view.findViewById(R.id.tickets_count);
        campaignTicketButton = view.findViewById(R.id.campaign_tickets_button);
        papeletasCount = view.findViewById(R.id.papeletas_count);
        spentBalance = view.findViewById(R.id.spent_balance);
        remainingBalance = view.findViewById(R.id.remaining_balance);
        loadingProgressBar = view.findViewById(R.id.loading_bar);
        mytickets = view.findViewById(R.id.mytickets);
        legalInfo = view.findViewById(R.id.campaign_legal_info);
        ticketListLayout = view.findViewById(R.id.ticket_list_layout);
        addTicketsButton = view.findViewById(R.id.campaign_add_tickets);
        campaignPapeletasCount = view.findViewById(R.id.campaign_papeletas_count);
        stopInfoButton = view.findViewById(R.id.button_stop_info);
        listView = view.findViewById(R.id.tickets_list);
        campaignMap = view.findViewById(R.id.campaign_map);
        noRafflesText = view.findViewById(R.id.no_raffles);
        return view;
    }

    @Override
    public void onDestroy() {
        // Drops any alert posted from the validation-email callback, so it cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onServerError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.unexpected_error);
    }

    @Override
    public void showData(final Campaign campaign, List<Ticket> tickets) {
        // Kept for showPacv and the listeners set below, which run later.
        campaignGlobal = campaign;
        campaignName.setText(campaign.name);
        String description = campaign.description;
        // A null or empty description hides the view and clears its text; otherwise the string is
        // rendered as HTML.
        if (description != null && !description.isEmpty()) {
            campaignDescription.setHtmlFromString(description, false);
            campaignDescription.setVisibility(View.VISIBLE);
        } else {
            campaignDescription.setText(null);
            campaignDescription.setVisibility(View.GONE);
        }

        int papeletasNumber = campaign.ticketsCount;
        String papeletas = String.valueOf(papeletasNumber);
        // Caps the display at three digits: 999 shows "999", while 1000 shows "+999".
        if (papeletasNumber > 999) papeletas = "+999";
        papeletasCount.setText(papeletas);

        // When this flag is set, both balance views are hidden and their name and balance are left
        // unset.
        if (campaign.balanceNotVisibleInApp) {
            spentBalance.setVisibility(View.GONE);
            remainingBalance.setVisibility(View.GONE);
        } else {
            spentBalance.setName(getContext().getString(R.string.boletas_spent_balance));
            spentBalance.setBalance(campaign.spentBalance);

            remainingBalance.setName(getContext().getString(R.string.boletas_remaining_balance));
            remainingBalance.setBalance(campaign.pendingBalance);
        }

        final String legalUrl = campaign.legalUrl;
        // A legal URL takes precedence over legal text, and the legal line is hidden only when
        // both are null or empty. Either way, a click opens a UrlFragment titled with the campaign
        // name.
        if (legalUrl != null && !legalUrl.isEmpty()) {
            TextUtils.setClickableHighLightedText(legalInfo, getContext().getResources().getString(R.string.campaign_legal_info), requireContext().getColor(R.color.colorMainSoft), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads campaignGlobal at click time, so a later showData changes the title
                    // used.
                    launchUrl(TicketsFragment.this, legalUrl, null, campaignGlobal.name);
                }
            });
        } else {
            final String legalText = campaign.legalText;
            if (legalText != null && !legalText.isEmpty()) {
                TextUtils.setClickableHighLightedText(legalInfo, getContext().getResources().getString(R.string.campaign_legal_info), requireContext().getColor(R.color.colorMainSoft), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchUrl(TicketsFragment.this, null, legalText, campaignGlobal.name);
                    }
                });
            } else {
                legalInfo.setVisibility(View.GONE);
            }
        }

        stopInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the layout but keeps its space in the parent.
                ticketListLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Tapping the papeletas count shows the ticket list layout again after stopInfoButton hid
        // it.
        campaignPapeletasCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketListLayout.setVisibility(View.VISIBLE);
            }
        });

        campaignMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentListener fragmentListener = (FragmentListener) getActivity();
                Fragment fragment = new CommercesMapFragment();
                // The map gets the campaign passed to this call, captured by the listener; the
                // other two bundle inputs are null.
                fragment.setArguments(CommercesMapFragment.prepareBundle(campaign, null, null));
                fragmentListener.launchFragment(fragment, true, false, 0);
            }
        });

        // The list is filled only when the fragment is attached, the list view is bound and
        // tickets is non-null. If any check fails, the no-raffles text is shown instead.
        if (isAdded() && listView != null && tickets != null) {
            if (tickets.isEmpty()) {
                noRafflesText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noRafflesText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                // The adapter is built once from the first tickets list. Later calls reuse it and
                // only call notifyDataSetChanged, without passing the new list.
                if (listView.getAdapter() == null) {
                    TicketsAdapter ticketsAdapter = new TicketsAdapter(requireActivity(), tickets, coreWrapper);
                    listView.setAdapter(ticketsAdapter);
                } else {
                    ((TicketsAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
            }
        } else {
            noRafflesText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPacv(boolean isPacv) {
        // Does nothing when isPacv is false. Reads campaignGlobal, so showData must have run
        // first.
        if (isPacv) {
            // Both entry points are hidden when the campaign has tickets disabled, but their
            // listeners are still set.
            addTicketsButton.setVisibility(campaignGlobal.ticketsDisabled ? View.GONE : View.VISIBLE);
            addTicketsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click chain: fetch the app configuration, then the user email. A validated
                    // email opens TicketsPacvFragment with the campaign id and the OCR flag from
                    // the configuration; otherwise a question dialog offers to send a validation
                    // email.
                    coreWrapper.getAppConfiguration(new Function1<AppConfiguration, Unit>() {
                        @Override
                        public Unit invoke(final AppConfiguration appConfiguration) {
                            CoreWrapper.getUserEmail(coreWrapper, new Function1<UserEmail, Unit>() {
                                @Override
                                public Unit invoke(UserEmail userEmail) {
                                    if (userEmail.emailValidated) {
                                        TicketsPacvFragment ticketsPacvFragment = TicketsPacvFragment.newInstance(campaignGlobal.campaignId, appConfiguration.modules.pacv.ocrEnable);
                                        ((FragmentListener) getActivity()).launchFragment(ticketsPacvFragment, true, false, 0);
                                    } else {
                                        // The first listener sends the validation email and then
                                        // posts a confirmation alert; the second listener only
                                        // dismisses the dialog.
                                        DialogWrapper.showQuestionDialog(requireActivity(), getString(R.string.info_dialog_title), getString(R.string.view_proposal_vote_validate_email, userEmail.email), getString(R.string.permission_button_later), getString(R.string.buttons_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                CoreWrapper.sendValidationEmail(coreWrapper, new Function1<Object, Unit>() {
                                                    @Override
                                                    public Unit invoke(Object unit) {
                                                        DialogWrapper.dismissQuestionDialog();
                                                        // The alert is posted to the main handler, so it is
                                                        // built on the UI thread. It is skipped if the
                                                        // fragment is detached by then.
                                                        getHandler(TicketsFragment.this).post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (!isAdded()) return;
                                                                DialogWrapper.showAlertDialog(requireActivity(), R.string.info_dialog_title, R.string.verify_email_send);
                                                            }
                                                        });
                                                        return Unit.INSTANCE;
                                                    }
                                                });
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                DialogWrapper.dismissQuestionDialog();
                                            }
                                        });
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                }
            });

            // Opens TicketListFragment for the same campaign id.
            mytickets.setVisibility(campaignGlobal.ticketsDisabled ? View.GONE : View.VISIBLE);
            mytickets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TicketListFragment ticketListFragment = TicketListFragment.newInstance(campaignGlobal.campaignId);
                    ((FragmentListener) getActivity()).launchFragment(ticketListFragment, true, false, 0);
                }
            });
        }
    }

    @Override
    public void showTicketCount(int ticketNumber) {
        String tickets = String.valueOf(ticketNumber);
        // Same three-digit cap as the papeletas count: for example, 1500 shows "+999".
        if (ticketNumber > 999) tickets = "+999";

        ticketCount.setText(tickets);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    /**
     * Static accessor that the nested email callback in showPacv uses to reach this fragment's
     * handler.
     */
    public static Handler getHandler(TicketsFragment ticketsFragment) {
        return ticketsFragment.handler;
    }

    /**
     * Static entry point used by the legal-info listeners in showData; it delegates to openUrl.
     */
    public static void launchUrl(TicketsFragment ticketsFragment, String url, String htmlText, String title) {
        ticketsFragment.openUrl(url, htmlText, title);
    }
}
