/*
 * Holds typed references to the root RelativeLayout of R.layout.fragment_stamp_loyalty_card_new
 * and nineteen views inside it. These include a ViewPager2 with a TabLayout, a RecyclerView, a
 * MaterialButton, a DecoratedBarcodeView from the com.journeyapps barcode scanner library and the
 * project's own HtmlTextView. The inflate overloads build the tree and pass it to bind. bind looks
 * up each view by ID and only then calls the private constructor, so an instance either has every
 * field set or is never created.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;
import me.melnedor.base.views.html_textview.HtmlTextView;

public final class FragmentStampLoyaltyCardNewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most field names are camelCase forms of snake_case IDs, for example R.id.button_stop_info.
   * Others, such as R.id.qrCodeView, keep a camelCase ID. Search the layout by the ID used in
   * bind, not by the field name.
   */
  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final ImageView buttonStopInfo;

  @NonNull
  public final MaterialButton campaignAddTickets;

  /**
   * Typed as the project's HtmlTextView. A plain TextView under R.id.campaign_description would
   * pass the lookup but fail the cast in bind.
   */
  @NonNull
  public final HtmlTextView campaignDescription;

  @NonNull
  public final TextView campaignEndDate;

  @NonNull
  public final TextView campaignLegalInfoStamp;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final TextView campaignStartDate;

  @NonNull
  public final RecyclerView commerceNames;

  @NonNull
  public final TextView givenRewards;

  @NonNull
  public final RelativeLayout loyaltyCardInfo;

  @NonNull
  public final ViewPager2 loyaltyCardsPager;

  @NonNull
  public final TextView messageComplete;

  @NonNull
  public final FrameLayout qrCaptureLayout;

  /**
   * The layout must place a DecoratedBarcodeView, or a subclass of it, under R.id.qrCodeView, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final DecoratedBarcodeView qrCodeView;

  @NonNull
  public final CardView rewardsLayout;

  /**
   * Typed LinearLayout; any other view class under R.id.scroll makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView totalRewards;

  /**
   * Receives its arguments by position from bind, in declaration order. Eight of them are
   * TextViews, so a reordering that still compiles can wire the wrong view to a field.
   */
  private FragmentStampLoyaltyCardNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout button, @NonNull ImageView buttonStopInfo,
      @NonNull MaterialButton campaignAddTickets, @NonNull HtmlTextView campaignDescription,
      @NonNull TextView campaignEndDate, @NonNull TextView campaignLegalInfoStamp,
      @NonNull TextView campaignNameTextView, @NonNull TextView campaignStartDate,
      @NonNull RecyclerView commerceNames, @NonNull TextView givenRewards,
      @NonNull RelativeLayout loyaltyCardInfo, @NonNull ViewPager2 loyaltyCardsPager,
      @NonNull TextView messageComplete, @NonNull FrameLayout qrCaptureLayout,
      @NonNull DecoratedBarcodeView qrCodeView, @NonNull CardView rewardsLayout,
      @NonNull LinearLayout scroll, @NonNull TabLayout tabDots, @NonNull TextView totalRewards) {
    this.rootView = rootView;
    this.button = button;
    this.buttonStopInfo = buttonStopInfo;
    this.campaignAddTickets = campaignAddTickets;
    this.campaignDescription = campaignDescription;
    this.campaignEndDate = campaignEndDate;
    this.campaignLegalInfoStamp = campaignLegalInfoStamp;
    this.campaignNameTextView = campaignNameTextView;
    this.campaignStartDate = campaignStartDate;
    this.commerceNames = commerceNames;
    this.givenRewards = givenRewards;
    this.loyaltyCardInfo = loyaltyCardInfo;
    this.loyaltyCardsPager = loyaltyCardsPager;
    this.messageComplete = messageComplete;
    this.qrCaptureLayout = qrCaptureLayout;
    this.qrCodeView = qrCodeView;
    this.rewardsLayout = rewardsLayout;
    this.scroll = scroll;
    this.tabDots = tabDots;
    this.totalRewards = totalRewards;
  }

  /**
   * Returns the view passed to bind, cast to RelativeLayout; every other field lies under it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes produce no LayoutParams. Whoever later adds
   * getRoot() to a container must supply them.
   */
  @NonNull
  public static FragmentStampLoyaltyCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentStampLoyaltyCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root itself, which bind
    // must receive. parent only determines the type of its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stamp_loyalty_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach step, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Needs a tree whose root is a RelativeLayout containing all nineteen IDs. It throws
   * NullPointerException naming the first absent ID in lookup order, and ClassCastException for a
   * view or root of the wrong class.
   */
  @NonNull
  public static FragmentStampLoyaltyCardNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the throw after it. id is overwritten before
    // each lookup, so it names the one that failed. For example, if campaign_end_date and
    // total_rewards are both absent, the message names campaign_end_date.
    missingId: {
      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_stop_info;
      ImageView buttonStopInfo = ViewBindings.findChildViewById(rootView, R.id.button_stop_info);
      if (buttonStopInfo == null) {
        break missingId;
      }

      id = R.id.campaign_add_tickets;
      MaterialButton campaignAddTickets = ViewBindings.findChildViewById(rootView, R.id.campaign_add_tickets);
      if (campaignAddTickets == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      HtmlTextView campaignDescription = ViewBindings.findChildViewById(rootView, R.id.campaign_description);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_end_date;
      TextView campaignEndDate = ViewBindings.findChildViewById(rootView, R.id.campaign_end_date);
      if (campaignEndDate == null) {
        break missingId;
      }

      id = R.id.campaign_legal_info_stamp;
      TextView campaignLegalInfoStamp = ViewBindings.findChildViewById(rootView, R.id.campaign_legal_info_stamp);
      if (campaignLegalInfoStamp == null) {
        break missingId;
      }

      id = R.id.campaign_name_textView;
      TextView campaignNameTextView = ViewBindings.findChildViewById(rootView, R.id.campaign_name_textView);
      if (campaignNameTextView == null) {
        break missingId;
      }

      id = R.id.campaign_start_date;
      TextView campaignStartDate = ViewBindings.findChildViewById(rootView, R.id.campaign_start_date);
      if (campaignStartDate == null) {
        break missingId;
      }

      id = R.id.commerceNames;
      RecyclerView commerceNames = ViewBindings.findChildViewById(rootView, R.id.commerceNames);
      if (commerceNames == null) {
        break missingId;
      }

      id = R.id.given_rewards;
      TextView givenRewards = ViewBindings.findChildViewById(rootView, R.id.given_rewards);
      if (givenRewards == null) {
        break missingId;
      }

      id = R.id.loyalty_card_info;
      RelativeLayout loyaltyCardInfo = ViewBindings.findChildViewById(rootView, R.id.loyalty_card_info);
      if (loyaltyCardInfo == null) {
        break missingId;
      }

      id = R.id.loyaltyCardsPager;
      ViewPager2 loyaltyCardsPager = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardsPager);
      if (loyaltyCardsPager == null) {
        break missingId;
      }

      id = R.id.message_complete;
      TextView messageComplete = ViewBindings.findChildViewById(rootView, R.id.message_complete);
      if (messageComplete == null) {
        break missingId;
      }

      id = R.id.qrCaptureLayout;
      FrameLayout qrCaptureLayout = ViewBindings.findChildViewById(rootView, R.id.qrCaptureLayout);
      if (qrCaptureLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      DecoratedBarcodeView qrCodeView = ViewBindings.findChildViewById(rootView, R.id.qrCodeView);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.rewards_layout;
      CardView rewardsLayout = ViewBindings.findChildViewById(rootView, R.id.rewards_layout);
      if (rewardsLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      LinearLayout scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, R.id.tabDots);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.total_rewards;
      TextView totalRewards = ViewBindings.findChildViewById(rootView, R.id.total_rewards);
      if (totalRewards == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed; the cast of the root to RelativeLayout is
      // checked last.
      return new FragmentStampLoyaltyCardNewBinding((RelativeLayout) rootView, button,
          buttonStopInfo, campaignAddTickets, campaignDescription, campaignEndDate,
          campaignLegalInfoStamp, campaignNameTextView, campaignStartDate, commerceNames, givenRewards,
          loyaltyCardInfo, loyaltyCardsPager, messageComplete, qrCaptureLayout, qrCodeView,
          rewardsLayout, scroll, tabDots, totalRewards);
    }
    // Converts the failing ID to its resource name for the message. An ID with no name would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
