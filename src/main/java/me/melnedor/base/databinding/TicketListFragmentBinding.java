/*
 * Binds the ticket list screen, whose root is a SwipeRefreshLayout containing a no-tickets
 * TextView and a RecyclerView. inflate creates the root and forwards it to bind, which finds the
 * two children by ID and throws on the first one missing. The swipeRefreshLayout field is not
 * looked up at all: bind takes it from the root, so it and getRoot() return the same object.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class TicketListFragmentBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noTickets;

  @NonNull
  public final RecyclerView storeTicketList;

  /**
   * Always the same instance as rootView, exposed under a separate name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private TicketListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noTickets, @NonNull RecyclerView storeTicketList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noTickets = noTickets;
    this.storeTicketList = storeTicketList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the SwipeRefreshLayout; if attachToParent is
    // true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.ticket_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only two IDs are searched; a break leaves id at the one that came back null, no_tickets
    // being checked first.
    missingId: {
      id = R.id.no_tickets;
      TextView noTickets = ViewBindings.findChildViewById(rootView, id);
      if (noTickets == null) {
        break missingId;
      }

      id = R.id.store_ticket_list;
      RecyclerView storeTicketList = ViewBindings.findChildViewById(rootView, id);
      if (storeTicketList == null) {
        break missingId;
      }

      // The root doubles as this field, so no ID lookup and no failure path applies to it; a
      // non-SwipeRefreshLayout root throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new TicketListFragmentBinding((SwipeRefreshLayout) rootView, noTickets,
          storeTicketList, swipeRefreshLayout);
    }
    // The numeric id is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
