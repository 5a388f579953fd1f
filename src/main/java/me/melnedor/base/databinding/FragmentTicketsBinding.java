/*
 * Holds typed references to the views of the fragment_tickets layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new tree to bind, or passes an already inflated tree to bind directly.
 * bind looks up twenty-three child views by id, in the order the fields are declared, and builds
 * the holder only when every lookup succeeds. Otherwise it throws, naming the first id it could
 * not find. Every field is final and set once in the private constructor, so an instance never
 * changes after creation.
 */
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
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.campaign_balance.CampaignBalanceView;
import me.melnedor.base.views.html_textview.HtmlTextView;

public final class FragmentTicketsBinding {
  /**
   * The top of the bound tree: the same object that was passed to bind, cast to RelativeLayout. It
   * is exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null in any instance, because bind refuses to build one while
   * any lookup returns null.
   */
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

  /**
   * Private, so bind is the only way to get an instance, and that is what guarantees the non-null
   * fields. The constructor only stores its arguments.
   */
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
   * Returns the view that holds every bound child, which is the one a caller adds to a container
   * or hands on for display.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parameters from a container
   * and the root is not attached anywhere. The caller must place getRoot() itself.
   */
  public static FragmentTicketsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTicketsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards. Asking inflate to attach would make it return
    // the parent instead of the layout's root, and bind needs the root. Passing parent still lets
    // the root receive layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from fragment_tickets. If rootView is not a RelativeLayout, the
   * final cast throws ClassCastException, and only after all the lookups have passed.
   */
  public static FragmentTicketsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before it searches, so a break leaves id naming exactly the view
    // that was not found. For example, if button is present but button_stop_info is not, the block
    // exits with id equal to R.id.button_stop_info, and no later id is searched.
    missingId: {
      id = R.id.button;
      // The cast assumes the view with this id has the declared type. A type mismatch shows up as
      // ClassCastException, not as the missing-view error.
      RelativeLayout button = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_stop_info;
      ImageView buttonStopInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonStopInfo == null) {
        break missingId;
      }

      id = R.id.campaign_add_tickets;
      TextView campaignAddTickets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignAddTickets == null) {
        break missingId;
      }

      id = R.id.campaign_balance;
      LinearLayout campaignBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignBalance == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      HtmlTextView campaignDescription = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_layout;
      RelativeLayout campaignLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = R.id.campaign_legal_info;
      TextView campaignLegalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignLegalInfo == null) {
        break missingId;
      }

      id = R.id.campaign_map;
      TextView campaignMap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignMap == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_papeletas_count;
      TextView campaignPapeletasCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignPapeletasCount == null) {
        break missingId;
      }

      id = R.id.campaign_tickets;
      LinearLayout campaignTickets = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignTickets == null) {
        break missingId;
      }

      id = R.id.campaign_tickets_button;
      TextView campaignTicketsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignTicketsButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.mypapeletas;
      RelativeLayout mypapeletas = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mypapeletas == null) {
        break missingId;
      }

      id = R.id.mytickets;
      RelativeLayout mytickets = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mytickets == null) {
        break missingId;
      }

      id = R.id.no_raffles;
      TextView noRaffles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noRaffles == null) {
        break missingId;
      }

      id = R.id.papeletas_count;
      TextView papeletasCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (papeletasCount == null) {
        break missingId;
      }

      id = R.id.remaining_balance;
      CampaignBalanceView remainingBalance = (CampaignBalanceView) ViewBindings.findChildViewById(rootView, id);
      if (remainingBalance == null) {
        break missingId;
      }

      id = R.id.spent_balance;
      CampaignBalanceView spentBalance = (CampaignBalanceView) ViewBindings.findChildViewById(rootView, id);
      if (spentBalance == null) {
        break missingId;
      }

      id = R.id.ticket_list_layout;
      RelativeLayout ticketListLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketListLayout == null) {
        break missingId;
      }

      id = R.id.tickets_count;
      TextView ticketsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsCount == null) {
        break missingId;
      }

      id = R.id.tickets_list;
      ListView ticketsList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsList == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must follow the constructor's order
      // exactly, because many parameters share a type and a swap would still compile while binding
      // the wrong views.
      return new FragmentTicketsBinding((RelativeLayout) rootView, button, buttonStopInfo,
          campaignAddTickets, campaignBalance, campaignDescription, campaignLayout,
          campaignLegalInfo, campaignMap, campaignName, campaignPapeletasCount, campaignTickets,
          campaignTicketsButton, cardView, loadingBar, mypapeletas, mytickets, noRaffles,
          papeletasCount, remainingBalance, spentBalance, ticketListLayout, ticketsCount,
          ticketsList);
    }
    // Converts the numeric id to its resource name, in Android's package:type/entry form, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
