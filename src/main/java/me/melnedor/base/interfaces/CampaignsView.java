package me.melnedor.base.interfaces;

import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.List;

/**
 * View for the list of the user's campaigns.
 */
public interface CampaignsView {

  void showLoading();

  void hideLoading();

  void showCampaigns(List<Campaign> campaigns);

  void showNoMembership();

  void showNoContent();

  void onClientError();

  void gotoTickets(Campaign campaign);
}
