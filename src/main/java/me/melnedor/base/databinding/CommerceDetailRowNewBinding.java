/*
 * Holds typed references to the 27 views of the commerce_detail_row_new layout, among them a card,
 * name, zone and HTML description text, category tags, attribute and proposal containers, and a
 * row of image buttons. Both inflate overloads inflate the layout without attaching it during
 * inflation and pass its root to bind. bind looks up each required view in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id. The root must be a ConstraintLayout, because bind casts it to one.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;
import me.melnedor.base.views.TaggableLayout;
import me.melnedor.base.views.html_textview.HtmlTextView;

public final class CommerceDetailRowNewBinding {
  /**
   * Set only from the view passed to bind. After construction it is the same object returned by
   * getRoot and is never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points to a descendant of rootView that bind found. The fields are final, so
   * a binding never sees a later change to the view tree, such as a removed or replaced child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView commerceBookTable;

  @NonNull
  public final ImageView commerceCall;

  @NonNull
  public final TaggableLayout commerceCategories;

  @NonNull
  public final HtmlTextView commerceDescription;

  @NonNull
  public final LinearLayout commerceDetailButtonsContainer;

  @NonNull
  public final ImageView commerceMail;

  @NonNull
  public final ImageView commerceMap;

  @NonNull
  public final TextView commerceName;

  @NonNull
  public final ImageView commerceWeb;

  @NonNull
  public final ImageView commerceWhatsapp;

  @NonNull
  public final TextView commerceZone;

  @NonNull
  public final LinearLayout extraAttributesLayout;

  @NonNull
  public final LinearLayout extraAttributesList;

  @NonNull
  public final BezelImageView image;

  @NonNull
  public final FrameLayout noProposals;

  @NonNull
  public final TextView noProposalsText;

  @NonNull
  public final LinearLayout proposalAsociadas;

  @NonNull
  public final FrameLayout proposalInfoLayout;

  @NonNull
  public final LinearLayout proposalQuickInfoLayout;

  @NonNull
  public final ImageView shopFacebookButton;

  @NonNull
  public final ImageView shopInstagramButton;

  @NonNull
  public final ImageView shopLinkedinButton;

  @NonNull
  public final ImageView shopTiktokButton;

  @NonNull
  public final ImageView shopXButton;

  @NonNull
  public final ImageView shopYoutubeButton;

  @NonNull
  public final LinearLayout socialNetworksButtonsBlock;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that no argument
   * is null. The parameter order must match the argument list in bind's return statement exactly.
   */
  private CommerceDetailRowNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView commerceBookTable,
      @NonNull ImageView commerceCall, @NonNull TaggableLayout commerceCategories,
      @NonNull HtmlTextView commerceDescription,
      @NonNull LinearLayout commerceDetailButtonsContainer, @NonNull ImageView commerceMail,
      @NonNull ImageView commerceMap, @NonNull TextView commerceName, @NonNull ImageView commerceWeb,
      @NonNull ImageView commerceWhatsapp, @NonNull TextView commerceZone,
      @NonNull LinearLayout extraAttributesLayout, @NonNull LinearLayout extraAttributesList,
      @NonNull BezelImageView image, @NonNull FrameLayout noProposals,
      @NonNull TextView noProposalsText, @NonNull LinearLayout proposalAsociadas,
      @NonNull FrameLayout proposalInfoLayout, @NonNull LinearLayout proposalQuickInfoLayout,
      @NonNull ImageView shopFacebookButton, @NonNull ImageView shopInstagramButton,
      @NonNull ImageView shopLinkedinButton, @NonNull ImageView shopTiktokButton,
      @NonNull ImageView shopXButton, @NonNull ImageView shopYoutubeButton,
      @NonNull LinearLayout socialNetworksButtonsBlock) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commerceBookTable = commerceBookTable;
    this.commerceCall = commerceCall;
    this.commerceCategories = commerceCategories;
    this.commerceDescription = commerceDescription;
    this.commerceDetailButtonsContainer = commerceDetailButtonsContainer;
    this.commerceMail = commerceMail;
    this.commerceMap = commerceMap;
    this.commerceName = commerceName;
    this.commerceWeb = commerceWeb;
    this.commerceWhatsapp = commerceWhatsapp;
    this.commerceZone = commerceZone;
    this.extraAttributesLayout = extraAttributesLayout;
    this.extraAttributesList = extraAttributesList;
    this.image = image;
    this.noProposals = noProposals;
    this.noProposalsText = noProposalsText;
    this.proposalAsociadas = proposalAsociadas;
    this.proposalInfoLayout = proposalInfoLayout;
    this.proposalQuickInfoLayout = proposalQuickInfoLayout;
    this.shopFacebookButton = shopFacebookButton;
    this.shopInstagramButton = shopInstagramButton;
    this.shopLinkedinButton = shopLinkedinButton;
    this.shopTiktokButton = shopTiktokButton;
    this.shopXButton = shopXButton;
    this.shopYoutubeButton = shopYoutubeButton;
    this.socialNetworksButtonsBlock = socialNetworksButtonsBlock;
  }

  /**
   * Returns the inflated layout root, not the parent given to inflate, even when attachToParent
   * was true.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDetailRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so the caller must add it
    // to a parent that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDetailRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent without adding the root yet. The returned View is therefore the layout root. Had
    // attach been true, inflate would have returned parent instead.
    View root = inflater.inflate(R.layout.commerce_detail_row_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDetailRowNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is assigned before each lookup, so when the block is left by break it still holds the id
    // that failed. For example, if commerce_call is absent, cardView and commerce_book_table
    // succeed, id becomes R.id.commerce_call, and the exception names commerce_call. Later views
    // are never checked.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches only the children of rootView and their subtrees, never
      // rootView itself. If rootView is not a ViewGroup, it returns null, so the first lookup
      // fails.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commerce_book_table;
      ImageView commerceBookTable = ViewBindings.findChildViewById(rootView, id);
      if (commerceBookTable == null) {
        break missingId;
      }

      id = R.id.commerce_call;
      ImageView commerceCall = ViewBindings.findChildViewById(rootView, id);
      if (commerceCall == null) {
        break missingId;
      }

      id = R.id.commerce_categories;
      // The result is cast to the declared type without a check. A view that has this id but a
      // different class raises a ClassCastException at this assignment instead of the missing-view
      // exception.
      TaggableLayout commerceCategories = ViewBindings.findChildViewById(rootView, id);
      if (commerceCategories == null) {
        break missingId;
      }

      id = R.id.commerce_description;
      HtmlTextView commerceDescription = ViewBindings.findChildViewById(rootView, id);
      if (commerceDescription == null) {
        break missingId;
      }

      id = R.id.commerce_detail_buttons_container;
      LinearLayout commerceDetailButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commerceDetailButtonsContainer == null) {
        break missingId;
      }

      id = R.id.commerce_mail;
      ImageView commerceMail = ViewBindings.findChildViewById(rootView, id);
      if (commerceMail == null) {
        break missingId;
      }

      id = R.id.commerce_map;
      ImageView commerceMap = ViewBindings.findChildViewById(rootView, id);
      if (commerceMap == null) {
        break missingId;
      }

      id = R.id.commerce_name;
      TextView commerceName = ViewBindings.findChildViewById(rootView, id);
      if (commerceName == null) {
        break missingId;
      }

      id = R.id.commerce_web;
      ImageView commerceWeb = ViewBindings.findChildViewById(rootView, id);
      if (commerceWeb == null) {
        break missingId;
      }

      id = R.id.commerce_whatsapp;
      ImageView commerceWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (commerceWhatsapp == null) {
        break missingId;
      }

      id = R.id.commerce_zone;
      TextView commerceZone = ViewBindings.findChildViewById(rootView, id);
      if (commerceZone == null) {
        break missingId;
      }

      id = R.id.extra_attributes_layout;
      LinearLayout extraAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraAttributesLayout == null) {
        break missingId;
      }

      id = R.id.extra_attributes_list;
      LinearLayout extraAttributesList = ViewBindings.findChildViewById(rootView, id);
      if (extraAttributesList == null) {
        break missingId;
      }

      // Children are searched in order, so if several descendants share the image id, the one
      // under the earliest matching child is bound.
      id = R.id.image;
      BezelImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_proposals;
      FrameLayout noProposals = ViewBindings.findChildViewById(rootView, id);
      if (noProposals == null) {
        break missingId;
      }

      id = R.id.no_proposals_text;
      TextView noProposalsText = ViewBindings.findChildViewById(rootView, id);
      if (noProposalsText == null) {
        break missingId;
      }

      id = R.id.proposal_asociadas;
      LinearLayout proposalAsociadas = ViewBindings.findChildViewById(rootView, id);
      if (proposalAsociadas == null) {
        break missingId;
      }

      id = R.id.proposal_info_layout;
      FrameLayout proposalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposalInfoLayout == null) {
        break missingId;
      }

      id = R.id.proposal_quick_info_layout;
      LinearLayout proposalQuickInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposalQuickInfoLayout == null) {
        break missingId;
      }

      id = R.id.shop_facebook_button;
      ImageView shopFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (shopFacebookButton == null) {
        break missingId;
      }

      id = R.id.shop_instagram_button;
      ImageView shopInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (shopInstagramButton == null) {
        break missingId;
      }

      id = R.id.shop_linkedin_button;
      ImageView shopLinkedinButton = ViewBindings.findChildViewById(rootView, id);
      if (shopLinkedinButton == null) {
        break missingId;
      }

      id = R.id.shop_tiktok_button;
      ImageView shopTiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (shopTiktokButton == null) {
        break missingId;
      }

      id = R.id.shop_x_button;
      ImageView shopXButton = ViewBindings.findChildViewById(rootView, id);
      if (shopXButton == null) {
        break missingId;
      }

      id = R.id.shop_youtube_button;
      ImageView shopYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (shopYoutubeButton == null) {
        break missingId;
      }

      id = R.id.social_networks_buttons_block;
      LinearLayout socialNetworksButtonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksButtonsBlock == null) {
        break missingId;
      }

      // The cast runs only after all 27 lookups succeed. A layout with a missing view is therefore
      // reported as missing even if its root is also the wrong type.
      return new CommerceDetailRowNewBinding((ConstraintLayout) rootView, cardView,
          commerceBookTable, commerceCall, commerceCategories, commerceDescription,
          commerceDetailButtonsContainer, commerceMail, commerceMap, commerceName, commerceWeb,
          commerceWhatsapp, commerceZone, extraAttributesLayout, extraAttributesList, image,
          noProposals, noProposalsText, proposalAsociadas, proposalInfoLayout,
          proposalQuickInfoLayout, shopFacebookButton, shopInstagramButton, shopLinkedinButton,
          shopTiktokButton, shopXButton, shopYoutubeButton, socialNetworksButtonsBlock);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/commerce_call.
    // It throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
