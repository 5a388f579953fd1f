package me.melnedor.base.interfaces;

import com.zenrezo.core.domain.poko.ticket.UserStoreTicket;

import java.util.ArrayList;

/**
 * View for the list of the user's uploaded store tickets.
 */
public interface TicketListView {

  void showLoadingDialog();

  void hideLoadingDialog();

  void setStoreTicketDomains(ArrayList<UserStoreTicket> ticketDomains);
}
