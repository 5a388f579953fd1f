/*
 * Gives typed, final references to the views of the proposal_row_new layout, so callers do not
 * look them up by id themselves. The two inflate methods build the tree from that layout,
 * optionally add it to a parent, and pass the new root to bind. bind can also be called directly
 * on a tree inflated elsewhere. It finds each of the 35 child views by id under the root, casts
 * each to its declared class, and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. Construction only happens after every lookup succeeds, so a binding never
 * holds a null field.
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
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;
import me.melnedor.base.views.FeaturedImageView;
import me.melnedor.base.views.expandable_layout.ExpandableLayout;
import me.grantland.widget.AutofitTextView;

/**
 * The constructor is private, so bind is the one path to an instance, and its null checks are what
 * keep every field set.
 */
public final class ProposalRowNewBinding {
  /**
   * Exposed through getRoot rather than as a public field; it is the same view bind received, not
   * a child found in it.
   */
  private final ConstraintLayout rootView;

  /**
   * BezelImageView here, and FeaturedImageView and ExpandableLayout below, are the app's own view
   * classes; the casts in bind require the layout to declare these ids with these classes or their
   * subclasses, otherwise binding throws ClassCastException.
   */
  public final BezelImageView commerceImage;

  public final LinearLayout containerIcons;

  public final LinearLayout disLikeLayout;

  /**
   * AutofitTextView comes from an imported library; like every field type here, it must match the
   * class the layout uses for event_dates_coupon.
   */
  public final AutofitTextView eventDatesCoupon;

  public final LinearLayout eventDatesLayout;

  public final AutofitTextView eventDatesNoCoupon;

  public final ExpandableLayout expandableLayout;

  public final FeaturedImageView featuredBadge;

  public final ImageView icEventTicketImage;

  public final ImageView icEventTimeImage;

  public final TextView infoTitle;

  public final TextView lastRefreshCoupon;

  public final LinearLayout lastRefreshCouponLinear;

  public final TextView name;

  public final ImageView promotionMapImage;

  public final ImageView promotionPhoneImage;

  public final ImageView promotionShareImage;

  public final ImageView promotionWhatsappImage;

  public final ImageView promotionsCalendarImage;

  public final ImageView proposalDislike;

  public final RelativeLayout proposalImageLayout;

  public final FrameLayout proposalInfoLayout;

  public final ImageView proposalLike;

  public final LinearLayout proposalLikeContainer;

  public final ImageView proposalPlus;

  public final LinearLayout proposalQuickInfoLayout;

  public final TextView remainingCoupons;

  public final LinearLayout remainingCouponsLinear;

  public final Button useCoupon;

  public final LinearLayout viewMore;

  public final LinearLayout voteProposal;

  public final CardView voteProposalContainer;

  public final ImageView voteProposalImage;

  public final TextView voteProposalText;

  public final ImageView zoom;

  /**
   * Stores the references without checks; bind passes them in the same order as its lookups. Many
   * parameters share a type, such as the ImageView and LinearLayout ones, so swapping two of the
   * same type would still compile but point fields at the wrong views.
   */
  private ProposalRowNewBinding(ConstraintLayout rootView, BezelImageView commerceImage,
      LinearLayout containerIcons, LinearLayout disLikeLayout, AutofitTextView eventDatesCoupon,
      LinearLayout eventDatesLayout, AutofitTextView eventDatesNoCoupon,
      ExpandableLayout expandableLayout, FeaturedImageView featuredBadge,
      ImageView icEventTicketImage, ImageView icEventTimeImage, TextView infoTitle,
      TextView lastRefreshCoupon, LinearLayout lastRefreshCouponLinear, TextView name,
      ImageView promotionMapImage, ImageView promotionPhoneImage, ImageView promotionShareImage,
      ImageView promotionWhatsappImage, ImageView promotionsCalendarImage,
      ImageView proposalDislike, RelativeLayout proposalImageLayout, FrameLayout proposalInfoLayout,
      ImageView proposalLike, LinearLayout proposalLikeContainer, ImageView proposalPlus,
      LinearLayout proposalQuickInfoLayout, TextView remainingCoupons,
      LinearLayout remainingCouponsLinear, Button useCoupon, LinearLayout viewMore,
      LinearLayout voteProposal, CardView voteProposalContainer, ImageView voteProposalImage,
      TextView voteProposalText, ImageView zoom) {
    this.rootView = rootView;
    this.commerceImage = commerceImage;
    this.containerIcons = containerIcons;
    this.disLikeLayout = disLikeLayout;
    this.eventDatesCoupon = eventDatesCoupon;
    this.eventDatesLayout = eventDatesLayout;
    this.eventDatesNoCoupon = eventDatesNoCoupon;
    this.expandableLayout = expandableLayout;
    this.featuredBadge = featuredBadge;
    this.icEventTicketImage = icEventTicketImage;
    this.icEventTimeImage = icEventTimeImage;
    this.infoTitle = infoTitle;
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
    this.proposalLikeContainer = proposalLikeContainer;
    this.proposalPlus = proposalPlus;
    this.proposalQuickInfoLayout = proposalQuickInfoLayout;
    this.remainingCoupons = remainingCoupons;
    this.remainingCouponsLinear = remainingCouponsLinear;
    this.useCoupon = useCoupon;
    this.viewMore = viewMore;
    this.voteProposal = voteProposal;
    this.voteProposalContainer = voteProposalContainer;
    this.voteProposalImage = voteProposalImage;
    this.voteProposalText = voteProposalText;
    this.zoom = zoom;
  }

  /**
   * Returns the top of the bound tree, the same object bind received, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes are not resolved
   * against any parent, and the returned root has no parent until a caller adds it.
   */
  @NonNull
  public static ProposalRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by addView after inflating, not by the inflater, so bind always
   * receives the layout's own root. When attachToParent is true, parent must be non-null or
   * addView throws NullPointerException. When it is false, a non-null parent is used only to build
   * the root's layout parameters.
   */
  @NonNull
  public static ProposalRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the new root, and
    // bind would then search and cast the parent; false keeps root as the layout's top view.
    View root = inflater.inflate(R.layout.proposal_row_new, parent, false);
    if (attachToParent) {
      // addView with no index appends the row after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails in two ways: NullPointerException when a required id is absent from the tree, and
   * ClassCastException when a found view, or the root, is of an unexpected class. The tree may
   * come from inflate or from any other source that uses these ids.
   */
  @NonNull
  public static ProposalRowNewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, with id still holding
    // the id that failed; falling through to the return means all 35 views were found. For
    // example, if commerce_image is found but containerIcons is not, the second check breaks with
    // id equal to R.id.containerIcons, so the message names containerIcons.
    missingId: {
      id = R.id.commerce_image;
      // Each cast runs right after its lookup, so a view under this id of another class throws
      // ClassCastException here instead of being reported as missing.
      BezelImageView commerceImage = (BezelImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.containerIcons;
      LinearLayout containerIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerIcons == null) {
        break missingId;
      }

      id = R.id.dis_like_layout;
      LinearLayout disLikeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (disLikeLayout == null) {
        break missingId;
      }

      id = R.id.event_dates_coupon;
      AutofitTextView eventDatesCoupon = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDatesCoupon == null) {
        break missingId;
      }

      id = R.id.event_dates_layout;
      LinearLayout eventDatesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventDatesLayout == null) {
        break missingId;
      }

      id = R.id.event_dates_no_coupon;
      AutofitTextView eventDatesNoCoupon = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDatesNoCoupon == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.featured_badge;
      FeaturedImageView featuredBadge = (FeaturedImageView) ViewBindings.findChildViewById(rootView, id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = R.id.ic_event_ticket_image;
      ImageView icEventTicketImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icEventTicketImage == null) {
        break missingId;
      }

      id = R.id.ic_event_time_image;
      ImageView icEventTimeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icEventTimeImage == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.last_refresh_coupon;
      TextView lastRefreshCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshCoupon == null) {
        break missingId;
      }

      id = R.id.last_refresh_coupon_linear;
      LinearLayout lastRefreshCouponLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshCouponLinear == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.promotionMapImage;
      ImageView promotionMapImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionMapImage == null) {
        break missingId;
      }

      id = R.id.promotionPhoneImage;
      ImageView promotionPhoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionPhoneImage == null) {
        break missingId;
      }

      id = R.id.promotionShareImage;
      ImageView promotionShareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionShareImage == null) {
        break missingId;
      }

      id = R.id.promotionWhatsappImage;
      ImageView promotionWhatsappImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionWhatsappImage == null) {
        break missingId;
      }

      id = R.id.promotionsCalendarImage;
      ImageView promotionsCalendarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsCalendarImage == null) {
        break missingId;
      }

      id = R.id.proposal_dislike;
      ImageView proposalDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proposalDislike == null) {
        break missingId;
      }

      id = R.id.proposal_image_layout;
      RelativeLayout proposalImageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalImageLayout == null) {
        break missingId;
      }

      id = R.id.proposal_info_layout;
      FrameLayout proposalInfoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalInfoLayout == null) {
        break missingId;
      }

      id = R.id.proposal_like;
      ImageView proposalLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proposalLike == null) {
        break missingId;
      }

      id = R.id.proposal_like_container;
      LinearLayout proposalLikeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalLikeContainer == null) {
        break missingId;
      }

      id = R.id.proposal_plus;
      ImageView proposalPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proposalPlus == null) {
        break missingId;
      }

      id = R.id.proposal_quick_info_layout;
      LinearLayout proposalQuickInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalQuickInfoLayout == null) {
        break missingId;
      }

      id = R.id.remaining_coupons;
      TextView remainingCoupons = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingCoupons == null) {
        break missingId;
      }

      id = R.id.remaining_coupons_linear;
      LinearLayout remainingCouponsLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (remainingCouponsLinear == null) {
        break missingId;
      }

      id = R.id.use_coupon;
      Button useCoupon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      id = R.id.view_more;
      LinearLayout viewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.vote_proposal;
      LinearLayout voteProposal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voteProposal == null) {
        break missingId;
      }

      id = R.id.vote_proposal_container;
      CardView voteProposalContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (voteProposalContainer == null) {
        break missingId;
      }

      id = R.id.vote_proposal_image;
      ImageView voteProposalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voteProposalImage == null) {
        break missingId;
      }

      id = R.id.vote_proposal_text;
      TextView voteProposalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteProposalText == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class passes all 35
      // lookups and then fails with ClassCastException.
      return new ProposalRowNewBinding((ConstraintLayout) rootView, commerceImage, containerIcons,
          disLikeLayout, eventDatesCoupon, eventDatesLayout, eventDatesNoCoupon, expandableLayout,
          featuredBadge, icEventTicketImage, icEventTimeImage, infoTitle, lastRefreshCoupon,
          lastRefreshCouponLinear, name, promotionMapImage, promotionPhoneImage,
          promotionShareImage, promotionWhatsappImage, promotionsCalendarImage, proposalDislike,
          proposalImageLayout, proposalInfoLayout, proposalLike, proposalLikeContainer,
          proposalPlus, proposalQuickInfoLayout, remainingCoupons, remainingCouponsLinear,
          useCoupon, viewMore, voteProposal, voteProposalContainer, voteProposalImage,
          voteProposalText, zoom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for a readable message; it throws Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any of these ids is detected when the row is bound,
    // not later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
