package me.melnedor.base.interfaces;

import com.zenrezo.core.domain.poko.campaign.CommerceCampaign;

import java.util.List;

/**
 * View that lists the shops taking part in one campaign.
 */
public interface ShopBrowserView {

  void showLoadingDialog();

  void hideLoadingDialog();

  void showShops(List<CommerceCampaign> shops);
}
