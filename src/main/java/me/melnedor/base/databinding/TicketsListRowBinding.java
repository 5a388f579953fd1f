/*
 * Gives typed access to the tickets_list_row layout: an image frame, three text views and the
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind checks the four
 * descendants by ID and throws a NullPointerException naming the first one that is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class TicketsListRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout commerceImageStoreTicket;

  @NonNull
  public final RelativeLayout relativeTicketList;

  @NonNull
  public final TextView storeTicketDate;

  @NonNull
  public final TextView storeTicketPrize;

  @NonNull
  public final TextView storeTicketStatus;

  /**
   * Private, so bind is the one place instances are made, and bind calls it only after every
   * lookup has returned a view.
   */
  private TicketsListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout commerceImageStoreTicket, @NonNull RelativeLayout relativeTicketList,
      @NonNull TextView storeTicketDate, @NonNull TextView storeTicketPrize,
      @NonNull TextView storeTicketStatus) {
    this.rootView = rootView;
    this.commerceImageStoreTicket = commerceImageStoreTicket;
    this.relativeTicketList = relativeTicketList;
    this.storeTicketDate = storeTicketDate;
    this.storeTicketPrize = storeTicketPrize;
    this.storeTicketStatus = storeTicketStatus;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the returned view stays the row's own
    // root; if attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.tickets_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsListRowBinding bind(@NonNull View rootView) {
    // Records the ID being checked so the message after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.commerce_image_store_ticket;
      FrameLayout commerceImageStoreTicket = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commerceImageStoreTicket == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is the RelativeLayout, so this field and getRoot
      // return the same view and no missing-view check applies to it.
      RelativeLayout relativeTicketList = (RelativeLayout) rootView;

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

      id = R.id.store_ticket_status;
      TextView storeTicketStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTicketStatus == null) {
        break missingId;
      }

      // The root cast repeats the one made for relativeTicketList, so a root of another type has
      // already thrown ClassCastException by this point.
      return new TicketsListRowBinding((RelativeLayout) rootView, commerceImageStoreTicket,
          relativeTicketList, storeTicketDate, storeTicketPrize, storeTicketStatus);
    }
    // With store_ticket_prize absent, the lookup breaks here and the message ends in
    // "me.melnedor.base:id/store_ticket_prize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
