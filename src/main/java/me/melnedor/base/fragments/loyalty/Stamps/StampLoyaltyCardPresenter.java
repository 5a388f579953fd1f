/*
 * Drives the stamp loyalty card screen: it shows the campaign's title, asks CoreWrapper for
 * campaigns and to validate a card, and turns the results into view calls. Requests pass callback
 * objects that reach back through the static handle methods into the private on-methods, and a
 * successful validation triggers a fresh campaign load.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.campaign.CampaignValidationResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.melnedor.base.interfaces.StampLoyaltyCardView;

public class StampLoyaltyCardPresenter {
  private StampLoyaltyCardView view;

  private CoreWrapper coreWrapper;

  /**
   * Supplies the title in onActivityCreated, so it must be non-null by then.
   */
  private Campaign campaign;

  private List<Campaign> campaigns;

  public StampLoyaltyCardPresenter(StampLoyaltyCardView stampLoyaltyCardView,
      Campaign campaign, CoreWrapper coreWrapper) {
    this.view = stampLoyaltyCardView;
    this.campaign = campaign;
    this.coreWrapper = coreWrapper;
  }

  public static Unit handleCardValidationError(StampLoyaltyCardPresenter presenter, Throwable throwable) {
    return presenter.onCardValidationError(throwable);
  }

  public static Unit handleCampaignsLoaded(StampLoyaltyCardPresenter presenter, List list) {
    return presenter.onCampaignsLoaded(list);
  }

  public static Unit handleCardValidated(StampLoyaltyCardPresenter presenter, CampaignValidationResult result) {
    return presenter.onCardValidated(result);
  }

  public static Unit handleCampaignsError(StampLoyaltyCardPresenter presenter, Throwable throwable) {
    return presenter.onCampaignsError(throwable);
  }

  /**
   * A null result becomes an empty list, and an empty list leaves the view untouched, so the
   * previously shown campaigns stay on screen.
   */
  private Unit onCampaignsLoaded(List<Campaign> campaigns) {
    this.campaigns = campaigns;
    if (campaigns == null) {
      this.campaigns = new ArrayList<>();
    }

    if (this.campaigns.size() > 0) {
      view.updateCampaigns(this.campaigns);
    }
    return Unit.INSTANCE;
  }

  private Unit onCampaignsError(Throwable throwable) {
    view.onClientError();

    return Unit.INSTANCE;
  }

  private Unit onCardValidated(CampaignValidationResult result) {
    onPullUpdate();
    view.hideLoadingDialog();

    return Unit.INSTANCE;
  }

  private Unit onCardValidationError(Throwable throwable) {
    view.hideLoadingDialog();
    view.onClientError();

    return Unit.INSTANCE;
  }

  public void onActivityCreated() {
    view.showTitle(campaign.description);

    onPullUpdate();
  }

  public void onPullUpdate() {
    coreWrapper.getCampaigns(new CampaignsLoadedCallback(0, this), new CampaignsErrorCallback(0, this));
  }

  public void validateLoyaltyCard(Campaign campaign, String id) {
    // Matches the entered id against the campaign id's decimal string, so for campaignId 42 only
    // "42" passes and "042" reaches onNotEqualsIdError; id must not be null.
    if (id.equals(String.valueOf(campaign.campaignId))) {
      view.showLoadingDialog();
      coreWrapper.validateCampaign(campaign.campaignId,
          new CardValidatedCallback(this),
          new CardValidationErrorCallback(this));
    } else {
      view.onNotEqualsIdError();
    }
  }
}
