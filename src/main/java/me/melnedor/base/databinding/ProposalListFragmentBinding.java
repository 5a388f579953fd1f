/*
 * Holds typed references to the views of the proposal_list_fragment layout so callers can use them
 * without their own lookups. Callers either use an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind directly on a root inflated elsewhere. bind looks up each
 * required child by id in a fixed order. Only when every lookup succeeds does it call the private
 * constructor, so every public field of a returned binding is non-null. The root must be a
 * SwipeRefreshLayout; it serves both as getRoot's result and as the swipeRefreshLayout field, and
 * the first missing child aborts binding with a NullPointerException naming its id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.NoContentView;
import me.melnedor.base.views.html_textview.HtmlTextView;

public final class ProposalListFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object here as in
   * swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView buttonStopInfo;

  @NonNull
  public final LinearLayout campaignDates;

  @NonNull
  public final HtmlTextView campaignDescription;

  @NonNull
  public final TextView campaignEndDate;

  @NonNull
  public final TextView campaignEndDateText;

  @NonNull
  public final FrameLayout campaignInfo;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final TextView campaignStartDate;

  @NonNull
  public final TextView campaignStartDateText;

  @NonNull
  public final ListView catalogList;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final TextView searchText;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot always
   * return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalVotes;

  @NonNull
  public final FrameLayout userCitizenCardView;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final CardView votesCard;

  @NonNull
  public final TextView votesTitle;

  @NonNull
  public final ImageView zoomedImage;

  /**
   * Private, and called from bind only after every lookup has succeeded, which is what backs the
   * non-null guarantee on each field; the arguments are stored without further checks.
   */
  private ProposalListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView buttonStopInfo, @NonNull LinearLayout campaignDates,
      @NonNull HtmlTextView campaignDescription, @NonNull TextView campaignEndDate,
      @NonNull TextView campaignEndDateText, @NonNull FrameLayout campaignInfo,
      @NonNull TextView campaignNameTextView, @NonNull TextView campaignStartDate,
      @NonNull TextView campaignStartDateText, @NonNull ListView catalogList,
      @NonNull Button connectButton, @NonNull ImageView infoIcon, @NonNull TextView laterButton,
      @NonNull NoContentView noContent, @NonNull TextView searchText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView totalVotes,
      @NonNull FrameLayout userCitizenCardView, @NonNull EditText userName,
      @NonNull EditText userPassword, @NonNull CardView votesCard, @NonNull TextView votesTitle,
      @NonNull ImageView zoomedImage) {
    this.rootView = rootView;
    this.buttonStopInfo = buttonStopInfo;
    this.campaignDates = campaignDates;
    this.campaignDescription = campaignDescription;
    this.campaignEndDate = campaignEndDate;
    this.campaignEndDateText = campaignEndDateText;
    this.campaignInfo = campaignInfo;
    this.campaignNameTextView = campaignNameTextView;
    this.campaignStartDate = campaignStartDate;
    this.campaignStartDateText = campaignStartDateText;
    this.catalogList = catalogList;
    this.connectButton = connectButton;
    this.infoIcon = infoIcon;
    this.laterButton = laterButton;
    this.noContent = noContent;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalVotes = totalVotes;
    this.userCitizenCardView = userCitizenCardView;
    this.userName = userName;
    this.userPassword = userPassword;
    this.votesCard = votesCard;
    this.votesTitle = votesTitle;
    this.zoomedImage = zoomedImage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false so that inflate returns the layout's own root rather than the parent; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.proposal_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ProposalListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below with id still holding the
    // failing id, while a full pass returns from inside the block.
    missingId: {
      id = R.id.button_stop_info;
      // findChildViewById searches only beneath rootView; the cast throws ClassCastException if a
      // view with this id exists but has another type.
      ImageView buttonStopInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonStopInfo == null) {
        break missingId;
      }

      id = R.id.campaign_dates;
      // Lookups stop at the first missing view. For example, if button_stop_info is present but
      // campaign_dates is absent, the break leaves id at R.id.campaign_dates and the ImageView
      // already found is discarded.
      LinearLayout campaignDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignDates == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      HtmlTextView campaignDescription = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_end_date;
      TextView campaignEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignEndDate == null) {
        break missingId;
      }

      id = R.id.campaign_end_date_text;
      TextView campaignEndDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignEndDateText == null) {
        break missingId;
      }

      id = R.id.campaign_info;
      FrameLayout campaignInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignInfo == null) {
        break missingId;
      }

      id = R.id.campaign_name_textView;
      TextView campaignNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignNameTextView == null) {
        break missingId;
      }

      id = R.id.campaign_start_date;
      TextView campaignStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignStartDate == null) {
        break missingId;
      }

      id = R.id.campaign_start_date_text;
      TextView campaignStartDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignStartDateText == null) {
        break missingId;
      }

      id = R.id.catalog_list;
      ListView catalogList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (catalogList == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.laterButton;
      TextView laterButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = (NoContentView) ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView was passed in; if the root is not a
      // SwipeRefreshLayout, this cast throws ClassCastException before the remaining lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.totalVotes;
      TextView totalVotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalVotes == null) {
        break missingId;
      }

      id = R.id.user_citizen_card_view;
      FrameLayout userCitizenCardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (userCitizenCardView == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.votesCard;
      CardView votesCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (votesCard == null) {
        break missingId;
      }

      id = R.id.votesTitle;
      TextView votesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votesTitle == null) {
        break missingId;
      }

      id = R.id.zoomedImage;
      ImageView zoomedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomedImage == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast again for the rootView
      // field, giving the same object as swipeRefreshLayout.
      return new ProposalListFragmentBinding((SwipeRefreshLayout) rootView, buttonStopInfo,
          campaignDates, campaignDescription, campaignEndDate, campaignEndDateText, campaignInfo,
          campaignNameTextView, campaignStartDate, campaignStartDateText, catalogList, connectButton,
          infoIcon, laterButton, noContent, searchText, swipeRefreshLayout, totalVotes,
          userCitizenCardView, userName, userPassword, votesCard, votesTitle, zoomedImage);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/campaign_dates in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind get an unchecked exception instead of a binding with a null
    // field, so a layout lacking any required view fails every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
