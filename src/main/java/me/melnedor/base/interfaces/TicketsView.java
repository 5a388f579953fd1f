package me.melnedor.base.interfaces;

import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.campaign.Ticket;

import java.util.List;

/**
 * View for one campaign's tickets and ticket count.
 */
public interface TicketsView {

  void showLoading();

  void hideLoading();

  /**
   * tickets is null while they are still loading.
   */
  void showData(Campaign campaign, List<Ticket> tickets);

  void showTicketCount(int ticketNumber);

  void showPacv(boolean isPacv);

  void showTitle(String title);
}
