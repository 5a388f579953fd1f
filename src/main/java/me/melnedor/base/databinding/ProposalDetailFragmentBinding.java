/*
 * Gives typed, non-null access to the 34 child views of the proposal_detail_fragment layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks up every id in turn and builds the object only when all of them are found;
 * otherwise it throws an exception that names the first id it could not find. An instance holds
 * only these view references and no other state.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;
import me.melnedor.base.views.FeaturedImageView;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;
import me.melnedor.base.views.html_textview.HtmlTextView;
import me.grantland.widget.AutofitTextView;

/**
 * Final, and built only through the private constructor, so every instance comes from bind and
 * holds only views that were actually found.
 */
public final class ProposalDetailFragmentBinding {
  /**
   * Kept private and typed as ConstraintLayout, and read through getRoot; the cast in bind makes a
   * root of any other class fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView commerceImage;

  @NonNull
  public final LinearLayout containerIcons;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final LinearLayout disLikeLayout;

  @NonNull
  public final AutofitTextView eventDatesCoupon;

  @NonNull
  public final LinearLayout eventDatesLayout;

  @NonNull
  public final AutofitTextView eventDatesNoCoupon;

  @NonNull
  public final ExtraAttributeLayout extraAttributesLayout;

  @NonNull
  public final FeaturedImageView featuredBadge;

  @NonNull
  public final ImageView icEventTicketImage;

  @NonNull
  public final ImageView icEventTimeImage;

  @NonNull
  public final TextView lastRefreshCoupon;

  @NonNull
  public final LinearLayout lastRefreshCouponLinear;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView promotionMapImage;

  @NonNull
  public final ImageView promotionPhoneImage;

  @NonNull
  public final ImageView promotionShareImage;

  @NonNull
  public final ImageView promotionWhatsappImage;

  @NonNull
  public final ImageView promotionsCalendarImage;

  @NonNull
  public final ImageView proposalDislike;

  @NonNull
  public final RelativeLayout proposalImageLayout;

  @NonNull
  public final FrameLayout proposalInfoLayout;

  @NonNull
  public final ImageView proposalLike;

  @NonNull
  public final LinearLayout proposalQuickInfoLayout;

  @NonNull
  public final TextView remainingCoupons;

  @NonNull
  public final LinearLayout remainingCouponsLinear;

  @NonNull
  public final Button useCoupon;

  @NonNull
  public final LinearLayout voteProposal;

  @NonNull
  public final CardView voteProposalContainer;

  @NonNull
  public final ImageView voteProposalImage;

  @NonNull
  public final TextView voteProposalText;

  @NonNull
  public final ImageView zoom;

  @NonNull
  public final ImageView zoomedImage;

  /**
   * Private so that bind is the only way to create an instance; it stores each argument unchanged
   * and checks nothing itself, relying on bind having already rejected every null.
   */
  private ProposalDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView commerceImage, @NonNull LinearLayout containerIcons,
      @NonNull NestedScrollView contentView, @NonNull HtmlTextView description,
      @NonNull LinearLayout disLikeLayout, @NonNull AutofitTextView eventDatesCoupon,
      @NonNull LinearLayout eventDatesLayout, @NonNull AutofitTextView eventDatesNoCoupon,
      @NonNull ExtraAttributeLayout extraAttributesLayout, @NonNull FeaturedImageView featuredBadge,
      @NonNull ImageView icEventTicketImage, @NonNull ImageView icEventTimeImage,
      @NonNull TextView lastRefreshCoupon, @NonNull LinearLayout lastRefreshCouponLinear,
      @NonNull TextView name, @NonNull ImageView promotionMapImage,
      @NonNull ImageView promotionPhoneImage, @NonNull ImageView promotionShareImage,
      @NonNull ImageView promotionWhatsappImage, @NonNull ImageView promotionsCalendarImage,
      @NonNull ImageView proposalDislike, @NonNull RelativeLayout proposalImageLayout,
      @NonNull FrameLayout proposalInfoLayout, @NonNull ImageView proposalLike,
      @NonNull LinearLayout proposalQuickInfoLayout, @NonNull TextView remainingCoupons,
      @NonNull LinearLayout remainingCouponsLinear, @NonNull Button useCoupon,
      @NonNull LinearLayout voteProposal, @NonNull CardView voteProposalContainer,
      @NonNull ImageView voteProposalImage, @NonNull TextView voteProposalText,
      @NonNull ImageView zoom, @NonNull ImageView zoomedImage) {
    this.rootView = rootView;
    this.commerceImage = commerceImage;
    this.containerIcons = containerIcons;
    this.contentView = contentView;
    this.description = description;
    this.disLikeLayout = disLikeLayout;
    this.eventDatesCoupon = eventDatesCoupon;
    this.eventDatesLayout = eventDatesLayout;
    this.eventDatesNoCoupon = eventDatesNoCoupon;
    this.extraAttributesLayout = extraAttributesLayout;
    this.featuredBadge = featuredBadge;
    this.icEventTicketImage = icEventTicketImage;
    this.icEventTimeImage = icEventTimeImage;
    this.lastRefreshCoupon = lastRefreshCoupon;
    this.lastRefreshCouponLinear = lastRefreshCouponLinear;
    this.name = name;
    this.promotionMapImage = promotionMapImage;
    this.promotionPhoneImage = promotionPhoneImage;
    this.promotionShareImage = promotionShareImage;
    this.promotionWhatsappImage = promotionWhatsappImage;
    this.promotionsCalendarImage = promotionsCalendarImage;
    this.proposalDislike = proposalDislike;
    this.proposalImageLayout = proposalImageLayout;
    this.proposalInfoLayout = proposalInfoLayout;
    this.proposalLike = proposalLike;
    this.proposalQuickInfoLayout = proposalQuickInfoLayout;
    this.remainingCoupons = remainingCoupons;
    this.remainingCouponsLinear = remainingCouponsLinear;
    this.useCoupon = useCoupon;
    this.voteProposal = voteProposal;
    this.voteProposalContainer = voteProposalContainer;
    this.voteProposalImage = voteProposalImage;
    this.voteProposalText = voteProposalText;
    this.zoom = zoom;
    this.zoomedImage = zoomedImage;
  }

  /**
   * Returns the exact view passed to bind, which the caller must place in a hierarchy; every
   * public field points to a view somewhere beneath it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached to
   * nothing; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ProposalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left to addView below, because inflating with attachment on would return the parent rather
    // than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.proposal_detail_fragment, parent, false);
    // If attachToParent is true and parent is null, the call below fails with
    // NullPointerException, so a parent is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root may already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each id beneath the root, and the first null leaves the labeled block for the error
   * path; the root is cast only once every lookup has succeeded.
   */
  @NonNull
  public static ProposalDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this block with id still holding the id of the failed lookup and skips the
    // return; the block can only end in that return or in a break.
    missingId: {
      // Lookups follow the same order as the fields, and that order decides which missing view is
      // reported; if both description and zoom are absent, only description is named.
      id = R.id.commerce_image;
      // findChildViewById searches the children of rootView, not rootView itself, and gets its
      // target type from this variable, so a view with this id but another class fails here with
      // ClassCastException rather than coming back null.
      BezelImageView commerceImage = ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.containerIcons;
      LinearLayout containerIcons = ViewBindings.findChildViewById(rootView, id);
      if (containerIcons == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dis_like_layout;
      LinearLayout disLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (disLikeLayout == null) {
        break missingId;
      }

      id = R.id.event_dates_coupon;
      AutofitTextView eventDatesCoupon = ViewBindings.findChildViewById(rootView, id);
      if (eventDatesCoupon == null) {
        break missingId;
      }

      id = R.id.event_dates_layout;
      LinearLayout eventDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDatesLayout == null) {
        break missingId;
      }

      id = R.id.event_dates_no_coupon;
      AutofitTextView eventDatesNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (eventDatesNoCoupon == null) {
        break missingId;
      }

      id = R.id.extra_attributes_layout;
      ExtraAttributeLayout extraAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraAttributesLayout == null) {
        break missingId;
      }

      id = R.id.featured_badge;
      FeaturedImageView featuredBadge = ViewBindings.findChildViewById(rootView, id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = R.id.ic_event_ticket_image;
      ImageView icEventTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (icEventTicketImage == null) {
        break missingId;
      }

      id = R.id.ic_event_time_image;
      ImageView icEventTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (icEventTimeImage == null) {
        break missingId;
      }

      id = R.id.last_refresh_coupon;
      TextView lastRefreshCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshCoupon == null) {
        break missingId;
      }

      id = R.id.last_refresh_coupon_linear;
      LinearLayout lastRefreshCouponLinear = ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshCouponLinear == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.promotionMapImage;
      ImageView promotionMapImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionMapImage == null) {
        break missingId;
      }

      id = R.id.promotionPhoneImage;
      ImageView promotionPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionPhoneImage == null) {
        break missingId;
      }

      id = R.id.promotionShareImage;
      ImageView promotionShareImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionShareImage == null) {
        break missingId;
      }

      id = R.id.promotionWhatsappImage;
      ImageView promotionWhatsappImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionWhatsappImage == null) {
        break missingId;
      }

      id = R.id.promotionsCalendarImage;
      ImageView promotionsCalendarImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionsCalendarImage == null) {
        break missingId;
      }

      id = R.id.proposal_dislike;
      ImageView proposalDislike = ViewBindings.findChildViewById(rootView, id);
      if (proposalDislike == null) {
        break missingId;
      }

      id = R.id.proposal_image_layout;
      RelativeLayout proposalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposalImageLayout == null) {
        break missingId;
      }

      id = R.id.proposal_info_layout;
      FrameLayout proposalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposalInfoLayout == null) {
        break missingId;
      }

      id = R.id.proposal_like;
      ImageView proposalLike = ViewBindings.findChildViewById(rootView, id);
      if (proposalLike == null) {
        break missingId;
      }

      id = R.id.proposal_quick_info_layout;
      LinearLayout proposalQuickInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposalQuickInfoLayout == null) {
        break missingId;
      }

      id = R.id.remaining_coupons;
      TextView remainingCoupons = ViewBindings.findChildViewById(rootView, id);
      if (remainingCoupons == null) {
        break missingId;
      }

      id = R.id.remaining_coupons_linear;
      LinearLayout remainingCouponsLinear = ViewBindings.findChildViewById(rootView, id);
      if (remainingCouponsLinear == null) {
        break missingId;
      }

      id = R.id.use_coupon;
      Button useCoupon = ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      id = R.id.vote_proposal;
      LinearLayout voteProposal = ViewBindings.findChildViewById(rootView, id);
      if (voteProposal == null) {
        break missingId;
      }

      id = R.id.vote_proposal_container;
      CardView voteProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteProposalContainer == null) {
        break missingId;
      }

      id = R.id.vote_proposal_image;
      ImageView voteProposalImage = ViewBindings.findChildViewById(rootView, id);
      if (voteProposalImage == null) {
        break missingId;
      }

      id = R.id.vote_proposal_text;
      TextView voteProposalText = ViewBindings.findChildViewById(rootView, id);
      if (voteProposalText == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor below means all 34 lookups returned
      // non-null views.
      id = R.id.zoomedImage;
      ImageView zoomedImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomedImage == null) {
        break missingId;
      }

      // Many arguments share a type, such as the ImageViews, so swapping two of them would still
      // compile but would bind the wrong widgets; the order must match the constructor's
      // parameters exactly.
      return new ProposalDetailFragmentBinding((ConstraintLayout) rootView, commerceImage,
          containerIcons, contentView, description, disLikeLayout, eventDatesCoupon,
          eventDatesLayout, eventDatesNoCoupon, extraAttributesLayout, featuredBadge,
          icEventTicketImage, icEventTimeImage, lastRefreshCoupon, lastRefreshCouponLinear, name,
          promotionMapImage, promotionPhoneImage, promotionShareImage, promotionWhatsappImage,
          promotionsCalendarImage, proposalDislike, proposalImageLayout, proposalInfoLayout,
          proposalLike, proposalQuickInfoLayout, remainingCoupons, remainingCouponsLinear, useCoupon,
          voteProposal, voteProposalContainer, voteProposalImage, voteProposalText, zoom,
          zoomedImage);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // description gives a name ending in id/description; an id that these resources do not know
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true, and the message names
    // the layout id that has to be checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
