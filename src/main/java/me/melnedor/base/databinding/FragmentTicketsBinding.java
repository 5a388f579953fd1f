package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.a;

import me.melnedor.base.R;
import me.melnedor.base.views.campaign_balance.CampaignBalanceView;
import me.melnedor.base.views.html_textview.HtmlTextView;

/**
 * Holds the views of R.layout.fragment_tickets, each cast to its field's type. Instances come only
 * from bind, so every public field is non-null once an object exists.
 */
public final class FragmentTicketsBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout button;

  public final ImageView buttonStopInfo;

  public final TextView campaignAddTickets;

  public final LinearLayout campaignBalance;

  public final HtmlTextView campaignDescription;

  public final RelativeLayout campaignLayout;

  public final TextView campaignLegalInfo;

  public final TextView campaignMap;

  public final TextView campaignName;

  public final TextView campaignPapeletasCount;

  public final LinearLayout campaignTickets;

  public final TextView campaignTicketsButton;

  public final CardView cardView;

  public final ProgressBar loadingBar;

  public final RelativeLayout mypapeletas;

  public final RelativeLayout mytickets;

  public final TextView noRaffles;

  public final TextView papeletasCount;

  public final CampaignBalanceView remainingBalance;

  public final CampaignBalanceView spentBalance;

  public final RelativeLayout ticketListLayout;

  public final TextView ticketsCount;

  public final ListView ticketsList;

  private FragmentTicketsBinding(RelativeLayout rootView, RelativeLayout button,
      ImageView buttonStopInfo, TextView campaignAddTickets,
      LinearLayout campaignBalance, HtmlTextView campaignDescription,
      RelativeLayout campaignLayout, TextView campaignLegalInfo,
      TextView campaignMap, TextView campaignName,
      TextView campaignPapeletasCount, LinearLayout campaignTickets,
      TextView campaignTicketsButton, CardView cardView,
      ProgressBar loadingBar, RelativeLayout mypapeletas,
      RelativeLayout mytickets, TextView noRaffles,
      TextView papeletasCount, CampaignBalanceView remainingBalance,
      CampaignBalanceView spentBalance, RelativeLayout ticketListLayout,
      TextView ticketsCount, ListView ticketsList) {
    this.rootView = rootView;
    this.button = button;
    this.buttonStopInfo = buttonStopInfo;
    this.campaignAddTickets = campaignAddTickets;
    this.campaignBalance = campaignBalance;
    this.campaignDescription = campaignDescription;
    this.campaignLayout = campaignLayout;
    this.campaignLegalInfo = campaignLegalInfo;
    this.campaignMap = campaignMap;
    this.campaignName = campaignName;
    this.campaignPapeletasCount = campaignPapeletasCount;
    this.campaignTickets = campaignTickets;
    this.campaignTicketsButton = campaignTicketsButton;
    this.cardView = cardView;
    this.loadingBar = loadingBar;
    this.mypapeletas = mypapeletas;
    this.mytickets = mytickets;
    this.noRaffles = noRaffles;
    this.papeletasCount = papeletasCount;
    this.remainingBalance = remainingBalance;
    this.spentBalance = spentBalance;
    this.ticketListLayout = ticketListLayout;
    this.ticketsCount = ticketsCount;
    this.ticketsList = ticketsList;
  }

  /**
   * Returns the same RelativeLayout that bind received as its root.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
   * view somewhere.
   */
  public static FragmentTicketsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  public static FragmentTicketsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from it. The false flag keeps
    // the returned view the inflated root; with true, inflate would return parent, and bind would
    // search it and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below is required. The first null lookup stops the checks, so when several views
   * are absent only the earliest in this order is reported. A view of another class under a listed
   * id throws ClassCastException at its cast instead.
   */
  public static FragmentTicketsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.button;
      RelativeLayout button = (RelativeLayout) a.a(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_stop_info;
      ImageView buttonStopInfo = (ImageView) a.a(id, rootView);
      if (buttonStopInfo == null) {
        break missingId;
      }

      id = R.id.campaign_add_tickets;
      TextView campaignAddTickets = (TextView) a.a(id, rootView);
      if (campaignAddTickets == null) {
        break missingId;
      }

      id = R.id.campaign_balance;
      LinearLayout campaignBalance = (LinearLayout) a.a(id, rootView);
      if (campaignBalance == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      HtmlTextView campaignDescription = (HtmlTextView) a.a(id, rootView);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_layout;
      RelativeLayout campaignLayout = (RelativeLayout) a.a(id, rootView);
      if (campaignLayout == null) {
        break missingId;
      }

      id = R.id.campaign_legal_info;
      TextView campaignLegalInfo = (TextView) a.a(id, rootView);
      if (campaignLegalInfo == null) {
        break missingId;
      }

      id = R.id.campaign_map;
      TextView campaignMap = (TextView) a.a(id, rootView);
      if (campaignMap == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = (TextView) a.a(id, rootView);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_papeletas_count;
      TextView campaignPapeletasCount = (TextView) a.a(id, rootView);
      if (campaignPapeletasCount == null) {
        break missingId;
      }

      id = R.id.campaign_tickets;
      LinearLayout campaignTickets = (LinearLayout) a.a(id, rootView);
      if (campaignTickets == null) {
        break missingId;
      }

      id = R.id.campaign_tickets_button;
      TextView campaignTicketsButton = (TextView) a.a(id, rootView);
      if (campaignTicketsButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) a.a(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) a.a(id, rootView);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.mypapeletas;
      RelativeLayout mypapeletas = (RelativeLayout) a.a(id, rootView);
      if (mypapeletas == null) {
        break missingId;
      }

      id = R.id.mytickets;
      RelativeLayout mytickets = (RelativeLayout) a.a(id, rootView);
      if (mytickets == null) {
        break missingId;
      }

      id = R.id.no_raffles;
      TextView noRaffles = (TextView) a.a(id, rootView);
      if (noRaffles == null) {
        break missingId;
      }

      id = R.id.papeletas_count;
      TextView papeletasCount = (TextView) a.a(id, rootView);
      if (papeletasCount == null) {
        break missingId;
      }

      id = R.id.remaining_balance;
      CampaignBalanceView remainingBalance = (CampaignBalanceView) a.a(id, rootView);
      if (remainingBalance == null) {
        break missingId;
      }

      id = R.id.spent_balance;
      CampaignBalanceView spentBalance = (CampaignBalanceView) a.a(id, rootView);
      if (spentBalance == null) {
        break missingId;
      }

      id = R.id.ticket_list_layout;
      RelativeLayout ticketListLayout = (RelativeLayout) a.a(id, rootView);
      if (ticketListLayout == null) {
        break missingId;
      }

      id = R.id.tickets_count;
      TextView ticketsCount = (TextView) a.a(id, rootView);
      if (ticketsCount == null) {
        break missingId;
      }

      id = R.id.tickets_list;
      ListView ticketsList = (ListView) a.a(id, rootView);
      if (ticketsList == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The root is cast here, so a
      // missing view is reported before a root of the wrong type.
      return new FragmentTicketsBinding((RelativeLayout) rootView, button, buttonStopInfo,
          campaignAddTickets, campaignBalance, campaignDescription, campaignLayout,
          campaignLegalInfo, campaignMap, campaignName, campaignPapeletasCount, campaignTickets,
          campaignTicketsButton, cardView, loadingBar, mypapeletas, mytickets, noRaffles,
          papeletasCount, remainingBalance, spentBalance, ticketListLayout, ticketsCount,
          ticketsList);
    }
    // getResourceName yields the full "package:type/entry" form. An id these Resources don't know
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
