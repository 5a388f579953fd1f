package me.melnedor.base.interfaces;

import android.content.Context;

import me.melnedor.base.presenters.NewsPresenter;

/**
 * View for the news screen, whose spinner selects the proposals mode.
 */
public interface NewsView {

  Context getContext();

  void populateModeSpinner(String[] modeArray);

  void launchProposalsFragmentWithMode(NewsPresenter.NewsMode mode);
}
