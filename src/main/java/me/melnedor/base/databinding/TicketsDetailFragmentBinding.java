/*
 * Gives typed access to the views of the tickets_detail_fragment layout, so a caller reads fields
 * instead of searching the view tree each time. A caller either builds the tree through an inflate
 * overload, which hands the result to bind, or passes an existing tree straight to bind. bind
 * looks up thirteen descendants by ID in a fixed order and builds the holder only when every one
 * is found. The first ID that is absent stops the search and raises a NullPointerException naming
 * that resource. The root itself must be a ConstraintLayout, because bind casts it after the
 * lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class TicketsDetailFragmentBinding {
  /**
   * Kept private and exposed through getRoot, so callers cannot swap the root that the other
   * fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activities;

  @NonNull
  public final TextView activitiesTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout commerceImageStoreTicket;

  @NonNull
  public final RelativeLayout proposalImageLayout;

  @NonNull
  public final LinearLayout proposalInfoLayout;

  @NonNull
  public final TextView storeTicketCommerceName;

  @NonNull
  public final TextView storeTicketDate;

  @NonNull
  public final TextView storeTicketPrize;

  @NonNull
  public final TextView storeTicketRejected;

  @NonNull
  public final TextView storeTicketStatus;

  @NonNull
  public final ImageView zoom;

  @NonNull
  public final ImageView zoomedImage;

  /**
   * Private, so bind is the one path that creates instances, and bind reaches this call only after
   * checking each view for null.
   */
  private TicketsDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activities, @NonNull TextView activitiesTitle,
      @NonNull CardView cardView, @NonNull FrameLayout commerceImageStoreTicket,
      @NonNull RelativeLayout proposalImageLayout, @NonNull LinearLayout proposalInfoLayout,
      @NonNull TextView storeTicketCommerceName, @NonNull TextView storeTicketDate,
      @NonNull TextView storeTicketPrize, @NonNull TextView storeTicketRejected,
      @NonNull TextView storeTicketStatus, @NonNull ImageView zoom,
      @NonNull ImageView zoomedImage) {
    this.rootView = rootView;
    this.activities = activities;
    this.activitiesTitle = activitiesTitle;
    this.cardView = cardView;
    this.commerceImageStoreTicket = commerceImageStoreTicket;
    this.proposalImageLayout = proposalImageLayout;
    this.proposalInfoLayout = proposalInfoLayout;
    this.storeTicketCommerceName = storeTicketCommerceName;
    this.storeTicketDate = storeTicketDate;
    this.storeTicketPrize = storeTicketPrize;
    this.storeTicketRejected = storeTicketRejected;
    this.storeTicketStatus = storeTicketStatus;
    this.zoom = zoom;
    this.zoomedImage = zoomedImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the view detached, and the inflater gives it no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root while still using parent to build layout
    // params; passing true would return parent instead, and bind would then search the wrong tree.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tickets_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labelled block can report
    // which view was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the block ends in a return,
    // so the code after it runs only after a break.
    missingId: {
      id = R.id.activities;
      // findChildViewById searches the descendants of rootView; the cast assumes the layout
      // declares this ID on a LinearLayout, and a different widget type would throw
      // ClassCastException.
      LinearLayout activities = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activities == null) {
        break missingId;
      }

      id = R.id.activities_title;
      TextView activitiesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activitiesTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commerce_image_store_ticket;
      FrameLayout commerceImageStoreTicket = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commerceImageStoreTicket == null) {
        break missingId;
      }

      id = R.id.proposal_image_layout;
      RelativeLayout proposalImageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalImageLayout == null) {
        break missingId;
      }

      id = R.id.proposal_info_layout;
      LinearLayout proposalInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalInfoLayout == null) {
        break missingId;
      }

      id = R.id.store_ticket_commerce_name;
      TextView storeTicketCommerceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTicketCommerceName == null) {
        break missingId;
      }

      id = R.id.store_ticket_date;
      TextView storeTicketDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTicketDate == null) {
        break missingId;
      }

      id = R.id.store_ticket_prize;
      TextView storeTicketPrize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTicketPrize == null) {
        break missingId;
      }

      id = R.id.store_ticket_rejected;
      TextView storeTicketRejected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTicketRejected == null) {
        break missingId;
      }

      id = R.id.store_ticket_status;
      TextView storeTicketStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTicketStatus == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      id = R.id.zoomedImage;
      ImageView zoomedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomedImage == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new TicketsDetailFragmentBinding((ConstraintLayout) rootView, activities,
          activitiesTitle, cardView, commerceImageStoreTicket, proposalImageLayout,
          proposalInfoLayout, storeTicketCommerceName, storeTicketDate, storeTicketPrize,
          storeTicketRejected, storeTicketStatus, zoom, zoomedImage);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, a missing
    // store_ticket_date yields "Missing required view with ID:
    // me.melnedor.base:id/store_ticket_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
