/*
 * Gives callers direct, typed references to the views of the loyalty_card layout, so they need no
 * repeated id lookups. Each inflate overload builds the view tree from that layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order. It either builds an
 * instance holding all of them or throws a NullPointerException naming the first id it could not
 * find. The constructor is private and is called only from bind, so every reference an instance
 * exposes has already passed a null check. The binding keeps no other state and never changes the
 * views it holds.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.rd.PageIndicatorView;

import me.melnedor.base.R;
import me.melnedor.base.views.ArrayAdapterLockableListView;
import me.melnedor.base.views.BezelImageView;
import me.grantland.widget.AutofitTextView;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * view objects for its whole life.
 */
public final class LoyaltyCardBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only in its final return. A root of
   * another class therefore fails with ClassCastException, and only after every child lookup has
   * succeeded.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root with the matching layout id, for
   * example cardView from card_view and ivUserProfile from iv_user_profile. None of them is null
   * in a constructed instance.
   */
  public final CardView cardView;

  public final PageIndicatorView dotsIndicator;

  public final ImageView imageLogo;

  /**
   * Found under infiniteCycleViewPagerProfile and cast to the pager class, so a plain view with
   * that id fails the cast in bind.
   */
  public final HorizontalInfiniteCycleViewPager infiniteCycleViewPagerProfile;

  public final ImageView ivCustomerId;

  public final ImageView ivQrCode;

  public final BezelImageView ivUserProfile;

  public final LinearLayout llCustomerId;

  public final LinearLayout llUserData;

  public final LinearLayout llUserName;

  public final AutofitTextView loyaltyCardAddChild;

  public final LinearLayout loyaltyCardChildrenBlock;

  /**
   * Found under loyalty_card_children_list; bind requires it to be an
   * ArrayAdapterLockableListView, not just any list view.
   */
  public final ArrayAdapterLockableListView loyaltyCardChildrenList;

  public final LinearLayout loyaltyCardLowerButtons;

  public final ScrollView loyaltyCardLowerSection;

  public final ImageView loyaltyCardUpperBgImage;

  public final RelativeLayout loyaltyCardUpperSection;

  /**
   * Both separator fields are typed as plain View, so bind applies no cast to them and accepts any
   * view class under those ids.
   */
  public final View loyaltyCardUserInfoSeparator;

  public final View loyaltyCardUserTypesChildrenSeparator;

  public final RelativeLayout qrCodeLayout;

  public final ProgressBar qrProgressbar;

  public final RelativeLayout rlBtCloseSession;

  public final RelativeLayout rlBtForm;

  public final RelativeLayout rlBtPrivacy;

  public final RelativeLayout rlCodeView;

  public final TextView tvCustomerId;

  public final TextView tvUserFullEmail;

  public final TextView tvUserFullName;

  public final LinearLayout userTypeContainer;

  /**
   * zoomedImage is the last id bind checks. It is searched only after all 29 earlier lookups have
   * succeeded.
   */
  public final ImageView zoomedImage;

  /**
   * Arguments are stored exactly as bind passes them, in the same order as the fields. Adding a
   * view means keeping the field, this parameter list and the call in bind in step.
   */
  private LoyaltyCardBinding(ConstraintLayout rootView, CardView cardView,
      PageIndicatorView dotsIndicator, ImageView imageLogo,
      HorizontalInfiniteCycleViewPager infiniteCycleViewPagerProfile,
      ImageView ivCustomerId, ImageView ivQrCode,
      BezelImageView ivUserProfile, LinearLayout llCustomerId,
      LinearLayout llUserData, LinearLayout llUserName,
      AutofitTextView loyaltyCardAddChild, LinearLayout loyaltyCardChildrenBlock,
      ArrayAdapterLockableListView loyaltyCardChildrenList,
      LinearLayout loyaltyCardLowerButtons, ScrollView loyaltyCardLowerSection,
      ImageView loyaltyCardUpperBgImage, RelativeLayout loyaltyCardUpperSection,
      View loyaltyCardUserInfoSeparator,
      View loyaltyCardUserTypesChildrenSeparator, RelativeLayout qrCodeLayout,
      ProgressBar qrProgressbar, RelativeLayout rlBtCloseSession,
      RelativeLayout rlBtForm, RelativeLayout rlBtPrivacy,
      RelativeLayout rlCodeView, TextView tvCustomerId,
      TextView tvUserFullEmail, TextView tvUserFullName,
      LinearLayout userTypeContainer, ImageView zoomedImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dotsIndicator = dotsIndicator;
    this.imageLogo = imageLogo;
    this.infiniteCycleViewPagerProfile = infiniteCycleViewPagerProfile;
    this.ivCustomerId = ivCustomerId;
    this.ivQrCode = ivQrCode;
    this.ivUserProfile = ivUserProfile;
    this.llCustomerId = llCustomerId;
    this.llUserData = llUserData;
    this.llUserName = llUserName;
    this.loyaltyCardAddChild = loyaltyCardAddChild;
    this.loyaltyCardChildrenBlock = loyaltyCardChildrenBlock;
    this.loyaltyCardChildrenList = loyaltyCardChildrenList;
    this.loyaltyCardLowerButtons = loyaltyCardLowerButtons;
    this.loyaltyCardLowerSection = loyaltyCardLowerSection;
    this.loyaltyCardUpperBgImage = loyaltyCardUpperBgImage;
    this.loyaltyCardUpperSection = loyaltyCardUpperSection;
    this.loyaltyCardUserInfoSeparator = loyaltyCardUserInfoSeparator;
    this.loyaltyCardUserTypesChildrenSeparator = loyaltyCardUserTypesChildrenSeparator;
    this.qrCodeLayout = qrCodeLayout;
    this.qrProgressbar = qrProgressbar;
    this.rlBtCloseSession = rlBtCloseSession;
    this.rlBtForm = rlBtForm;
    this.rlBtPrivacy = rlBtPrivacy;
    this.rlCodeView = rlCodeView;
    this.tvCustomerId = tvCustomerId;
    this.tvUserFullEmail = tvUserFullEmail;
    this.tvUserFullName = tvUserFullName;
    this.userTypeContainer = userTypeContainer;
    this.zoomedImage = zoomedImage;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that need only the
   * generic root.
   */
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Keeps the root's concrete ConstraintLayout type, so constraint-specific calls need no cast.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root. A caller that later
   * adds the root to a container must supply those params itself.
   */
  public static LoyaltyCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * to it directly.
   */
  public static LoyaltyCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params that fit it. Attaching is
    // left to the next step, so this call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.loyalty_card, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If a required view is missing, the exception is
      // thrown after the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding a loyalty_card tree, including one the caller inflated itself. All
   * 30 ids are searched under rootView, and the first miss ends the search.
   */
  public static LoyaltyCardBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id that just failed.
    missingId: {
      id = R.id.card_view;
      // The cast is checked only at run time. A view under card_view that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Order decides what gets reported. If card_view resolves but dotsIndicator does not, the
      // block breaks here with id equal to R.id.dotsIndicator, and the remaining 28 ids are never
      // searched.
      id = R.id.dotsIndicator;
      PageIndicatorView dotsIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.infiniteCycleViewPagerProfile;
      HorizontalInfiniteCycleViewPager infiniteCycleViewPagerProfile = (HorizontalInfiniteCycleViewPager) ViewBindings.findChildViewById(rootView, id);
      if (infiniteCycleViewPagerProfile == null) {
        break missingId;
      }

      id = R.id.iv_customer_id;
      ImageView ivCustomerId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerId == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      // The view under iv_user_profile must be a BezelImageView, not just an ImageView, or this
      // cast throws.
      BezelImageView ivUserProfile = (BezelImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_customer_id;
      LinearLayout llCustomerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustomerId == null) {
        break missingId;
      }

      id = R.id.ll_user_data;
      LinearLayout llUserData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserData == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.loyalty_card_add_child;
      AutofitTextView loyaltyCardAddChild = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardAddChild == null) {
        break missingId;
      }

      id = R.id.loyalty_card_children_block;
      LinearLayout loyaltyCardChildrenBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardChildrenBlock == null) {
        break missingId;
      }

      id = R.id.loyalty_card_children_list;
      ArrayAdapterLockableListView loyaltyCardChildrenList = (ArrayAdapterLockableListView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardChildrenList == null) {
        break missingId;
      }

      id = R.id.loyalty_card_lower_buttons;
      LinearLayout loyaltyCardLowerButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLowerButtons == null) {
        break missingId;
      }

      id = R.id.loyalty_card_lower_section;
      ScrollView loyaltyCardLowerSection = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLowerSection == null) {
        break missingId;
      }

      id = R.id.loyalty_card_upper_bg_image;
      ImageView loyaltyCardUpperBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardUpperBgImage == null) {
        break missingId;
      }

      id = R.id.loyalty_card_upper_section;
      RelativeLayout loyaltyCardUpperSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardUpperSection == null) {
        break missingId;
      }

      id = R.id.loyalty_card_user_info_separator;
      // No cast here, matching the field's View type.
      View loyaltyCardUserInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardUserInfoSeparator == null) {
        break missingId;
      }

      id = R.id.loyalty_card_user_types_children_separator;
      View loyaltyCardUserTypesChildrenSeparator = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardUserTypesChildrenSeparator == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      RelativeLayout qrCodeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.qr_progressbar;
      ProgressBar qrProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (qrProgressbar == null) {
        break missingId;
      }

      id = R.id.rl_bt_close_session;
      RelativeLayout rlBtCloseSession = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBtCloseSession == null) {
        break missingId;
      }

      id = R.id.rl_bt_form;
      RelativeLayout rlBtForm = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBtForm == null) {
        break missingId;
      }

      id = R.id.rl_bt_privacy;
      RelativeLayout rlBtPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBtPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_code_view;
      RelativeLayout rlCodeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCodeView == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      TextView tvCustomerId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_user_full_email;
      TextView tvUserFullEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_full_name;
      TextView tvUserFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.userTypeContainer;
      LinearLayout userTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userTypeContainer == null) {
        break missingId;
      }

      id = R.id.zoomedImage;
      ImageView zoomedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomedImage == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. The root cast in this call is the last check
      // bind makes.
      return new LoyaltyCardBinding((ConstraintLayout) rootView, cardView, dotsIndicator, imageLogo,
          infiniteCycleViewPagerProfile, ivCustomerId, ivQrCode, ivUserProfile, llCustomerId,
          llUserData, llUserName, loyaltyCardAddChild, loyaltyCardChildrenBlock,
          loyaltyCardChildrenList, loyaltyCardLowerButtons, loyaltyCardLowerSection,
          loyaltyCardUpperBgImage, loyaltyCardUpperSection, loyaltyCardUserInfoSeparator,
          loyaltyCardUserTypesChildrenSeparator, qrCodeLayout, qrProgressbar, rlBtCloseSession,
          rlBtForm, rlBtPrivacy, rlCodeView, tvCustomerId, tvUserFullEmail, tvUserFullName,
          userTypeContainer, zoomedImage);
    }
    // Turns the failing numeric id into its full resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind and
    // inflate need no throws clause for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
