/*
 * View contract for a screen that lists proposals: it shows commerce details, rankings with their
 * campaign, empty and refresh states, vote and unvote dialogs, add-event results, a rating prompt
 * and an all-coupons-redeemed notice. Besides the RequestView and ExceptionView methods, it
 * exposes application and activity contexts, the hosting Activity, a FragmentManager, its argument
 * Bundle and a shared preferences key. Unlike MyProposalsView, it works with Proposal, Commerce
 * and Ranking objects rather than Cursor or Bundle data.
 */
package me.melnedor.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.Proposal;
import com.zenrezo.core.domain.poko.catalog.Ranking;

import java.util.List;

/**
 * Patrón de interfaz Vista implementada por el Fragmento que lista las propuestas.
 */
public interface MyNewProposalsView extends RequestView, ExceptionView {

  String getSharedPreferencesKey();

  void setListPosition(int position);

  void showCommerce(Commerce commerce, boolean addSaving);

  void zoomInImage(ImageView imageView);

  Bundle getArgs();

  void showNoContent();

  void showProposals();

  void disableSwipeRefresh();

  void showRankingData(Ranking ranking, Campaign campaign);

  void getExtraAttributed(List<Proposal> proposals);

  void onExtraAttributedLoaded(List<Proposal> extra);

  Context getApplicationContext();

  void softReloadData(Long proposalId);

  void createListAdapter();

  void userReloadData(Proposal proposal);

  Context getActivityContext();

  Activity getBaseActivity();

  void enableOptionsMenu();

  void setTitle(int resid);

  void onRefreshFinished();

  FragmentManager getViewFragmentManager();

  void setSearchTextVisible(boolean visible);

  void showVoteDialog();

  void showUnVoteDialog();

  void showAddEventSuccessfulMessage();

  void showAddEventErrorMessage();

  void rateApp();

  void showAllCouponsRedeemed();
}
