/*
 * Wraps an inflated loyalty layout in an object that holds typed references to its root
 * ConstraintLayout and forty child views, so callers reach them as fields instead of looking each
 * one up by ID. Both inflate overloads build the view tree from R.layout.fragment_loyalty and hand
 * it to bind. bind resolves every child by ID and only then calls the private constructor; it can
 * also be called directly on a tree inflated elsewhere. An instance is created complete or not at
 * all: a missing child makes bind throw before any object exists, so every field is set once and
 * is never null afterwards.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

/**
 * Instances are immutable holders. Every field is final and assigned once in the constructor, and
 * only bind can reach that constructor, so the references a caller reads are always the views
 * found at bind time.
 */
public final class FragmentLoyaltyBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives to that type; it is private and
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five groups repeat one shape of seven views: a LinearLayout container, a RelativeLayout
   * expandable, a ConstraintLayout header, an icon ImageView, a More ImageView, a RecyclerView and
   * a TextView. The groups use the prefixes activityVouchers, loyaltyCard, myCoupons, promotions
   * and raffles.
   */
  @NonNull
  public final LinearLayout activityVouchersContainer;

  @NonNull
  public final RelativeLayout activityVouchersExpandable;

  @NonNull
  public final ConstraintLayout activityVouchersHeader;

  @NonNull
  public final ImageView activityVouchersIcon;

  @NonNull
  public final ImageView activityVouchersMore;

  @NonNull
  public final RecyclerView activityVouchersRV;

  @NonNull
  public final TextView activityVouchersTV;

  @NonNull
  public final LinearLayout loyaltyCardContainer;

  @NonNull
  public final RelativeLayout loyaltyCardExpandable;

  @NonNull
  public final ConstraintLayout loyaltyCardHeader;

  /**
   * The only icon field named Iv instead of Icon; its layout ID is R.id.loyaltyCardIv as well, so
   * searches for the Icon suffix miss it.
   */
  @NonNull
  public final ImageView loyaltyCardIv;

  @NonNull
  public final ImageView loyaltyCardMore;

  @NonNull
  public final RecyclerView loyaltyCardRV;

  @NonNull
  public final TextView loyaltyCardTV;

  @NonNull
  public final LinearLayout myCouponsContainer;

  @NonNull
  public final RelativeLayout myCouponsExpandable;

  @NonNull
  public final ConstraintLayout myCouponsHeader;

  @NonNull
  public final ImageView myCouponsIcon;

  @NonNull
  public final ImageView myCouponsMore;

  @NonNull
  public final RecyclerView myCouponsRV;

  @NonNull
  public final TextView myCouponsTV;

  /**
   * Five TextViews whose names start with no, declared apart from the seven-view groups; like
   * every other field, each must exist in the layout or bind fails.
   */
  @NonNull
  public final TextView noActivityVouchers;

  @NonNull
  public final TextView noLoyaltyCards;

  @NonNull
  public final TextView noMyCoupons;

  @NonNull
  public final TextView noPromotions;

  @NonNull
  public final TextView noRaffles;

  @NonNull
  public final LinearLayout promotionsContainer;

  @NonNull
  public final RelativeLayout promotionsExpandable;

  @NonNull
  public final ConstraintLayout promotionsHeader;

  @NonNull
  public final ImageView promotionsIcon;

  @NonNull
  public final ImageView promotionsMore;

  @NonNull
  public final RecyclerView promotionsRV;

  @NonNull
  public final TextView promotionsTV;

  @NonNull
  public final LinearLayout rafflesContainer;

  @NonNull
  public final RelativeLayout rafflesExpandable;

  @NonNull
  public final ConstraintLayout rafflesHeader;

  @NonNull
  public final ImageView rafflesIcon;

  @NonNull
  public final ImageView rafflesMore;

  @NonNull
  public final RecyclerView rafflesRV;

  @NonNull
  public final TextView rafflesTV;

  /**
   * Takes the root plus the forty children in the same order as the fields are declared, and bind
   * passes them by position. Many parameters share a type (eight TextViews, ten ImageViews), so
   * adding, removing or reordering a view means changing the field list, this parameter list and
   * the argument list in bind together. Otherwise the code can still compile while two views of
   * the same type are silently swapped.
   */
  private FragmentLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityVouchersContainer,
      @NonNull RelativeLayout activityVouchersExpandable,
      @NonNull ConstraintLayout activityVouchersHeader, @NonNull ImageView activityVouchersIcon,
      @NonNull ImageView activityVouchersMore, @NonNull RecyclerView activityVouchersRV,
      @NonNull TextView activityVouchersTV, @NonNull LinearLayout loyaltyCardContainer,
      @NonNull RelativeLayout loyaltyCardExpandable, @NonNull ConstraintLayout loyaltyCardHeader,
      @NonNull ImageView loyaltyCardIv, @NonNull ImageView loyaltyCardMore,
      @NonNull RecyclerView loyaltyCardRV, @NonNull TextView loyaltyCardTV,
      @NonNull LinearLayout myCouponsContainer, @NonNull RelativeLayout myCouponsExpandable,
      @NonNull ConstraintLayout myCouponsHeader, @NonNull ImageView myCouponsIcon,
      @NonNull ImageView myCouponsMore, @NonNull RecyclerView myCouponsRV,
      @NonNull TextView myCouponsTV, @NonNull TextView noActivityVouchers,
      @NonNull TextView noLoyaltyCards, @NonNull TextView noMyCoupons,
      @NonNull TextView noPromotions, @NonNull TextView noRaffles,
      @NonNull LinearLayout promotionsContainer, @NonNull RelativeLayout promotionsExpandable,
      @NonNull ConstraintLayout promotionsHeader, @NonNull ImageView promotionsIcon,
      @NonNull ImageView promotionsMore, @NonNull RecyclerView promotionsRV,
      @NonNull TextView promotionsTV, @NonNull LinearLayout rafflesContainer,
      @NonNull RelativeLayout rafflesExpandable, @NonNull ConstraintLayout rafflesHeader,
      @NonNull ImageView rafflesIcon, @NonNull ImageView rafflesMore,
      @NonNull RecyclerView rafflesRV, @NonNull TextView rafflesTV) {
    // Plain assignments with no checks; the non-null promise depends on bind having rejected every
    // null lookup before this runs.
    this.rootView = rootView;
    this.activityVouchersContainer = activityVouchersContainer;
    this.activityVouchersExpandable = activityVouchersExpandable;
    this.activityVouchersHeader = activityVouchersHeader;
    this.activityVouchersIcon = activityVouchersIcon;
    this.activityVouchersMore = activityVouchersMore;
    this.activityVouchersRV = activityVouchersRV;
    this.activityVouchersTV = activityVouchersTV;
    this.loyaltyCardContainer = loyaltyCardContainer;
    this.loyaltyCardExpandable = loyaltyCardExpandable;
    this.loyaltyCardHeader = loyaltyCardHeader;
    this.loyaltyCardIv = loyaltyCardIv;
    this.loyaltyCardMore = loyaltyCardMore;
    this.loyaltyCardRV = loyaltyCardRV;
    this.loyaltyCardTV = loyaltyCardTV;
    this.myCouponsContainer = myCouponsContainer;
    this.myCouponsExpandable = myCouponsExpandable;
    this.myCouponsHeader = myCouponsHeader;
    this.myCouponsIcon = myCouponsIcon;
    this.myCouponsMore = myCouponsMore;
    this.myCouponsRV = myCouponsRV;
    this.myCouponsTV = myCouponsTV;
    this.noActivityVouchers = noActivityVouchers;
    this.noLoyaltyCards = noLoyaltyCards;
    this.noMyCoupons = noMyCoupons;
    this.noPromotions = noPromotions;
    this.noRaffles = noRaffles;
    this.promotionsContainer = promotionsContainer;
    this.promotionsExpandable = promotionsExpandable;
    this.promotionsHeader = promotionsHeader;
    this.promotionsIcon = promotionsIcon;
    this.promotionsMore = promotionsMore;
    this.promotionsRV = promotionsRV;
    this.promotionsTV = promotionsTV;
    this.rafflesContainer = rafflesContainer;
    this.rafflesExpandable = rafflesExpandable;
    this.rafflesHeader = rafflesHeader;
    this.rafflesIcon = rafflesIcon;
    this.rafflesMore = rafflesMore;
    this.rafflesRV = rafflesRV;
    this.rafflesTV = rafflesTV;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout; every other field was found
   * somewhere under it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout attributes then produce no LayoutParams and
   * nothing is attached, so the caller must add getRoot() to a view tree and supply the params
   * itself.
   */
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent. parent is still passed so that the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root pointing at the new view, which is
      // what bind needs. addView reuses the LayoutParams set during inflation.
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a child is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout that contains all forty IDs, and does
   * no inflating itself. It throws NullPointerException naming an absent ID, or ClassCastException
   * if a found view or the root has the wrong class.
   */
  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block gives failure a single exit. Any break skips the return and lands on the
    // error code after the block, and at that point id still holds the ID that was being looked
    // up. Lookups run in field order, so if both loyaltyCardTV and noRaffles are absent, the
    // message names loyaltyCardTV only.
    missingId: {
      // id is assigned before each lookup, not after a failure, so the value seen by the error
      // path is always the most recent attempt.
      id = R.id.activityVouchersContainer;
      // findChildViewById returns the match already cast to the variable's type. A view with this
      // ID but a different class fails here with ClassCastException, not with the missing-view
      // message.
      LinearLayout activityVouchersContainer = ViewBindings.findChildViewById(rootView, R.id.activityVouchersContainer);
      if (activityVouchersContainer == null) {
        break missingId;
      }

      id = R.id.activityVouchersExpandable;
      RelativeLayout activityVouchersExpandable = ViewBindings.findChildViewById(rootView, R.id.activityVouchersExpandable);
      if (activityVouchersExpandable == null) {
        break missingId;
      }

      id = R.id.activityVouchersHeader;
      ConstraintLayout activityVouchersHeader = ViewBindings.findChildViewById(rootView, R.id.activityVouchersHeader);
      if (activityVouchersHeader == null) {
        break missingId;
      }

      id = R.id.activityVouchersIcon;
      ImageView activityVouchersIcon = ViewBindings.findChildViewById(rootView, R.id.activityVouchersIcon);
      if (activityVouchersIcon == null) {
        break missingId;
      }

      id = R.id.activityVouchersMore;
      ImageView activityVouchersMore = ViewBindings.findChildViewById(rootView, R.id.activityVouchersMore);
      if (activityVouchersMore == null) {
        break missingId;
      }

      id = R.id.activityVouchersRV;
      RecyclerView activityVouchersRV = ViewBindings.findChildViewById(rootView, R.id.activityVouchersRV);
      if (activityVouchersRV == null) {
        break missingId;
      }

      id = R.id.activityVouchersTV;
      TextView activityVouchersTV = ViewBindings.findChildViewById(rootView, R.id.activityVouchersTV);
      if (activityVouchersTV == null) {
        break missingId;
      }

      id = R.id.loyaltyCardContainer;
      LinearLayout loyaltyCardContainer = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardContainer);
      if (loyaltyCardContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyCardExpandable;
      RelativeLayout loyaltyCardExpandable = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardExpandable);
      if (loyaltyCardExpandable == null) {
        break missingId;
      }

      id = R.id.loyaltyCardHeader;
      ConstraintLayout loyaltyCardHeader = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardHeader);
      if (loyaltyCardHeader == null) {
        break missingId;
      }

      id = R.id.loyaltyCardIv;
      ImageView loyaltyCardIv = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardIv);
      if (loyaltyCardIv == null) {
        break missingId;
      }

      id = R.id.loyaltyCardMore;
      ImageView loyaltyCardMore = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardMore);
      if (loyaltyCardMore == null) {
        break missingId;
      }

      id = R.id.loyaltyCardRV;
      RecyclerView loyaltyCardRV = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardRV);
      if (loyaltyCardRV == null) {
        break missingId;
      }

      id = R.id.loyaltyCardTV;
      TextView loyaltyCardTV = ViewBindings.findChildViewById(rootView, R.id.loyaltyCardTV);
      if (loyaltyCardTV == null) {
        break missingId;
      }

      id = R.id.myCouponsContainer;
      LinearLayout myCouponsContainer = ViewBindings.findChildViewById(rootView, R.id.myCouponsContainer);
      if (myCouponsContainer == null) {
        break missingId;
      }

      id = R.id.myCouponsExpandable;
      RelativeLayout myCouponsExpandable = ViewBindings.findChildViewById(rootView, R.id.myCouponsExpandable);
      if (myCouponsExpandable == null) {
        break missingId;
      }

      id = R.id.myCouponsHeader;
      ConstraintLayout myCouponsHeader = ViewBindings.findChildViewById(rootView, R.id.myCouponsHeader);
      if (myCouponsHeader == null) {
        break missingId;
      }

      id = R.id.myCouponsIcon;
      ImageView myCouponsIcon = ViewBindings.findChildViewById(rootView, R.id.myCouponsIcon);
      if (myCouponsIcon == null) {
        break missingId;
      }

      id = R.id.myCouponsMore;
      ImageView myCouponsMore = ViewBindings.findChildViewById(rootView, R.id.myCouponsMore);
      if (myCouponsMore == null) {
        break missingId;
      }

      id = R.id.myCouponsRV;
      RecyclerView myCouponsRV = ViewBindings.findChildViewById(rootView, R.id.myCouponsRV);
      if (myCouponsRV == null) {
        break missingId;
      }

      id = R.id.myCouponsTV;
      TextView myCouponsTV = ViewBindings.findChildViewById(rootView, R.id.myCouponsTV);
      if (myCouponsTV == null) {
        break missingId;
      }

      // The empty-state TextViews are checked between the myCoupons and promotions groups,
      // matching their field position; that position decides which ID is reported when several are
      // absent.
      id = R.id.noActivityVouchers;
      TextView noActivityVouchers = ViewBindings.findChildViewById(rootView, R.id.noActivityVouchers);
      if (noActivityVouchers == null) {
        break missingId;
      }

      id = R.id.noLoyaltyCards;
      TextView noLoyaltyCards = ViewBindings.findChildViewById(rootView, R.id.noLoyaltyCards);
      if (noLoyaltyCards == null) {
        break missingId;
      }

      id = R.id.noMyCoupons;
      TextView noMyCoupons = ViewBindings.findChildViewById(rootView, R.id.noMyCoupons);
      if (noMyCoupons == null) {
        break missingId;
      }

      id = R.id.noPromotions;
      TextView noPromotions = ViewBindings.findChildViewById(rootView, R.id.noPromotions);
      if (noPromotions == null) {
        break missingId;
      }

      id = R.id.noRaffles;
      TextView noRaffles = ViewBindings.findChildViewById(rootView, R.id.noRaffles);
      if (noRaffles == null) {
        break missingId;
      }

      id = R.id.promotionsContainer;
      LinearLayout promotionsContainer = ViewBindings.findChildViewById(rootView, R.id.promotionsContainer);
      if (promotionsContainer == null) {
        break missingId;
      }

      id = R.id.promotionsExpandable;
      RelativeLayout promotionsExpandable = ViewBindings.findChildViewById(rootView, R.id.promotionsExpandable);
      if (promotionsExpandable == null) {
        break missingId;
      }

      id = R.id.promotionsHeader;
      ConstraintLayout promotionsHeader = ViewBindings.findChildViewById(rootView, R.id.promotionsHeader);
      if (promotionsHeader == null) {
        break missingId;
      }

      id = R.id.promotionsIcon;
      ImageView promotionsIcon = ViewBindings.findChildViewById(rootView, R.id.promotionsIcon);
      if (promotionsIcon == null) {
        break missingId;
      }

      id = R.id.promotionsMore;
      ImageView promotionsMore = ViewBindings.findChildViewById(rootView, R.id.promotionsMore);
      if (promotionsMore == null) {
        break missingId;
      }

      id = R.id.promotionsRV;
      RecyclerView promotionsRV = ViewBindings.findChildViewById(rootView, R.id.promotionsRV);
      if (promotionsRV == null) {
        break missingId;
      }

      id = R.id.promotionsTV;
      TextView promotionsTV = ViewBindings.findChildViewById(rootView, R.id.promotionsTV);
      if (promotionsTV == null) {
        break missingId;
      }

      id = R.id.rafflesContainer;
      LinearLayout rafflesContainer = ViewBindings.findChildViewById(rootView, R.id.rafflesContainer);
      if (rafflesContainer == null) {
        break missingId;
      }

      id = R.id.rafflesExpandable;
      RelativeLayout rafflesExpandable = ViewBindings.findChildViewById(rootView, R.id.rafflesExpandable);
      if (rafflesExpandable == null) {
        break missingId;
      }

      id = R.id.rafflesHeader;
      ConstraintLayout rafflesHeader = ViewBindings.findChildViewById(rootView, R.id.rafflesHeader);
      if (rafflesHeader == null) {
        break missingId;
      }

      id = R.id.rafflesIcon;
      ImageView rafflesIcon = ViewBindings.findChildViewById(rootView, R.id.rafflesIcon);
      if (rafflesIcon == null) {
        break missingId;
      }

      id = R.id.rafflesMore;
      ImageView rafflesMore = ViewBindings.findChildViewById(rootView, R.id.rafflesMore);
      if (rafflesMore == null) {
        break missingId;
      }

      id = R.id.rafflesRV;
      RecyclerView rafflesRV = ViewBindings.findChildViewById(rootView, R.id.rafflesRV);
      if (rafflesRV == null) {
        break missingId;
      }

      id = R.id.rafflesTV;
      TextView rafflesTV = ViewBindings.findChildViewById(rootView, R.id.rafflesTV);
      if (rafflesTV == null) {
        break missingId;
      }

      // Reached only if all forty lookups succeeded. The cast of rootView comes last, so a root
      // that is not a ConstraintLayout is only detected after every child has been found.
      return new FragmentLoyaltyBinding((ConstraintLayout) rootView, activityVouchersContainer,
          activityVouchersExpandable, activityVouchersHeader, activityVouchersIcon,
          activityVouchersMore, activityVouchersRV, activityVouchersTV, loyaltyCardContainer,
          loyaltyCardExpandable, loyaltyCardHeader, loyaltyCardIv, loyaltyCardMore, loyaltyCardRV,
          loyaltyCardTV, myCouponsContainer, myCouponsExpandable, myCouponsHeader, myCouponsIcon,
          myCouponsMore, myCouponsRV, myCouponsTV, noActivityVouchers, noLoyaltyCards, noMyCoupons,
          noPromotions, noRaffles, promotionsContainer, promotionsExpandable, promotionsHeader,
          promotionsIcon, promotionsMore, promotionsRV, promotionsTV, rafflesContainer,
          rafflesExpandable, rafflesHeader, rafflesIcon, rafflesMore, rafflesRV, rafflesTV);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, of
    // the form package:id/name, so the message identifies the absent view. If the ID has no name
    // in rootView's resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here and passes through both inflate overloads to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
