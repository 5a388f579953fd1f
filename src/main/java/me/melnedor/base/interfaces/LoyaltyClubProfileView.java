/*
 * Declares the loyalty club profile form's calls: a loading dialog, the saving state, the user's
 * data, the list of stores, and a save button that is enabled with a list of campaigns.
 */
package me.melnedor.base.interfaces;

import android.app.Activity;

import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Commerce;

import java.util.List;

/**
 * View for the loyalty club profile form.
 */
public interface LoyaltyClubProfileView {

  Activity getActivityContext();

  void showLoadingDialog();

  void hideLoadingDialog();

  void enableSaveButton(List<Campaign> campaigns);

  void setSavingData(boolean savingData);

  void onUserDataLoaded(User user);

  void setStores(List<Commerce> stores);

  void onUserDataSet();
}
