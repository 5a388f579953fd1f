/*
 * Gives typed, non-null access to the views of the proposal_row layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind; bind can also
 * be called directly on a root inflated elsewhere. bind resolves each child by id in a fixed
 * order, stops at the first one that is missing and reports it through a NullPointerException.
 * Only a complete set reaches the private constructor. No public field refers back to the root,
 * which is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;
import me.melnedor.base.views.FeaturedImageView;
import me.melnedor.base.views.expandable_layout.ExpandableLayout;
import me.grantland.widget.AutofitTextView;

public final class ProposalRowBinding implements ViewBinding {
  /**
   * The row's outermost LinearLayout, set from the cast in bind and exposed only through getRoot,
   * not as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  /**
   * bind requires both commerceImage and commerceImageNoCoupon to exist and does not choose
   * between them; the same holds for the two event date text views.
   */
  @NonNull
  public final BezelImageView commerceImage;

  @NonNull
  public final BezelImageView commerceImageNoCoupon;

  @NonNull
  public final LinearLayout disLikeLayout;

  @NonNull
  public final AutofitTextView eventDatesCoupon;

  @NonNull
  public final LinearLayout eventDatesLayout;

  @NonNull
  public final AutofitTextView eventDatesNoCoupon;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FeaturedImageView featuredBadge;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView lastRefreshCoupon;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout proposalActionLayout;

  @NonNull
  public final Button proposalCall;

  @NonNull
  public final TextView proposalDescription;

  @NonNull
  public final RelativeLayout proposalDescriptionLayout;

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
  public final Button proposalRefresh;

  @NonNull
  public final Button proposalShare;

  @NonNull
  public final TextView remainingCoupons;

  @NonNull
  public final Button useCoupon;

  @NonNull
  public final ImageView zoom;

  /**
   * Only bind calls this, after all lookups succeeded. Arguments must stay in parameter order,
   * because many share a type (several Buttons, ImageViews and TextViews), so a swapped pair would
   * still compile but bind the wrong views.
   */
  private ProposalRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonsLayout, @NonNull BezelImageView commerceImage,
      @NonNull BezelImageView commerceImageNoCoupon, @NonNull LinearLayout disLikeLayout,
      @NonNull AutofitTextView eventDatesCoupon, @NonNull LinearLayout eventDatesLayout,
      @NonNull AutofitTextView eventDatesNoCoupon, @NonNull ExpandableLayout expandableLayout,
      @NonNull FeaturedImageView featuredBadge, @NonNull RelativeLayout infoLayout,
      @NonNull TextView lastRefreshCoupon, @NonNull TextView name,
      @NonNull FrameLayout proposalActionLayout, @NonNull Button proposalCall,
      @NonNull TextView proposalDescription,
      @NonNull RelativeLayout proposalDescriptionLayout, @NonNull ImageView proposalDislike,
      @NonNull RelativeLayout proposalImageLayout, @NonNull FrameLayout proposalInfoLayout,
      @NonNull ImageView proposalLike, @NonNull LinearLayout proposalQuickInfoLayout,
      @NonNull Button proposalRefresh, @NonNull Button proposalShare,
      @NonNull TextView remainingCoupons, @NonNull Button useCoupon, @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.actionButtonsLayout = actionButtonsLayout;
    this.commerceImage = commerceImage;
    this.commerceImageNoCoupon = commerceImageNoCoupon;
    this.disLikeLayout = disLikeLayout;
    this.eventDatesCoupon = eventDatesCoupon;
    this.eventDatesLayout = eventDatesLayout;
    this.eventDatesNoCoupon = eventDatesNoCoupon;
    this.expandableLayout = expandableLayout;
    this.featuredBadge = featuredBadge;
    this.infoLayout = infoLayout;
    this.lastRefreshCoupon = lastRefreshCoupon;
    this.name = name;
    this.proposalActionLayout = proposalActionLayout;
    this.proposalCall = proposalCall;
    this.proposalDescription = proposalDescription;
    this.proposalDescriptionLayout = proposalDescriptionLayout;
    this.proposalDislike = proposalDislike;
    this.proposalImageLayout = proposalImageLayout;
    this.proposalInfoLayout = proposalInfoLayout;
    this.proposalLike = proposalLike;
    this.proposalQuickInfoLayout = proposalQuickInfoLayout;
    this.proposalRefresh = proposalRefresh;
    this.proposalShare = proposalShare;
    this.remainingCoupons = remainingCoupons;
    this.useCoupon = useCoupon;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, the same reference each time.
    return rootView;
  }

  @NonNull
  public static ProposalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row is built detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the row's own root, not the parent; attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.proposal_row, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was requested, the row is already a child of parent here, even if bind then
    // throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static ProposalRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, and breaking out of this block skips the return. Control
    // then falls to the message code with id naming the first missing view.
    missingId: {
      id = R.id.action_buttons_layout;
      // Cast to the declared type; a view with this id but of another class throws
      // ClassCastException rather than taking the missing-view path.
      LinearLayout actionButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.commerce_image;
      BezelImageView commerceImage = (BezelImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.commerce_image_no_coupon;
      BezelImageView commerceImageNoCoupon = (BezelImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceImageNoCoupon == null) {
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
      // App-specific view classes are checked in the same way as framework widgets: only their
      // presence under rootView and whether the cast succeeds matter.
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.featured_badge;
      FeaturedImageView featuredBadge = (FeaturedImageView) ViewBindings.findChildViewById(rootView, id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.last_refresh_coupon;
      TextView lastRefreshCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshCoupon == null) {
        break missingId;
      }

      // Lookup order matches the constructor's argument order, so the reported id is the earliest
      // missing one in this sequence; for example, with both name and zoom absent, the message
      // names name.
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.proposal_action_layout;
      FrameLayout proposalActionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalActionLayout == null) {
        break missingId;
      }

      id = R.id.proposal_call;
      Button proposalCall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proposalCall == null) {
        break missingId;
      }

      id = R.id.proposal_description;
      TextView proposalDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proposalDescription == null) {
        break missingId;
      }

      id = R.id.proposal_description_layout;
      RelativeLayout proposalDescriptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalDescriptionLayout == null) {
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

      id = R.id.proposal_quick_info_layout;
      LinearLayout proposalQuickInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalQuickInfoLayout == null) {
        break missingId;
      }

      id = R.id.proposal_refresh;
      Button proposalRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proposalRefresh == null) {
        break missingId;
      }

      id = R.id.proposal_share;
      Button proposalShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proposalShare == null) {
        break missingId;
      }

      id = R.id.remaining_coupons;
      TextView remainingCoupons = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingCoupons == null) {
        break missingId;
      }

      id = R.id.use_coupon;
      Button useCoupon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      // Last lookup; once zoom is found, every local is non-null and the constructor call below is
      // reached.
      id = R.id.zoom;
      ImageView zoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only once every child view has been found.
      return new ProposalRowBinding((LinearLayout) rootView, actionButtonsLayout, commerceImage,
          commerceImageNoCoupon, disLikeLayout, eventDatesCoupon, eventDatesLayout,
          eventDatesNoCoupon, expandableLayout, featuredBadge, infoLayout, lastRefreshCoupon, name,
          proposalActionLayout, proposalCall, proposalDescription, proposalDescriptionLayout,
          proposalDislike, proposalImageLayout, proposalInfoLayout, proposalLike,
          proposalQuickInfoLayout, proposalRefresh, proposalShare, remainingCoupons, useCoupon,
          zoom);
    }
    // Runs only after a break. getResourceName turns the integer id into package:id/entry form,
    // for example ending in id/zoom for a missing zoom view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception rather than a partly filled binding, so a layout lacking
    // any one of these views fails every bind for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
