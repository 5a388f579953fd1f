package me.melnedor.base.interfaces;

import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.List;

/**
 * View for the stamp loyalty cards of a campaign.
 */
public interface StampLoyaltyCardView {

  void showLoadingDialog();

  void hideLoadingDialog();

  void updateCampaigns(List<Campaign> campaigns);

  void showTitle(String text);

  void onClientError();

  void onNotEqualsIdError();
}
