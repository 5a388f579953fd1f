/*
 * Operations the main screen offers to the code that drives it: version-check dialogs, upload and
 * coupon reminders, drawer, tutorial and password-change navigation, opening videos and forms, and
 * reporting login state and errors. It also hands out the application, the application context and
 * a separate activity context.
 */
package me.melnedor.base.interfaces;

import android.app.Application;
import android.content.Context;

/**
 * Patrón de interfaz Vista implementada por el Activity Principal.
 */
public interface MainView extends RequestView, ExceptionView {

  void showNewVersionAvailableDialog();

  void showVersionExpiredDialog();

  void loadProposalsFragment();

  void showUploadDialog();

  void showCouponExchangeReminder();

  void onUserDataIsNotComplete();

  void onDrawerMustBeShown();

  void onDrawerMustBeShownFromCampaing();

  Context getApplicationContext();

  Application getApplication();

  Context getActivityContext();

  void launchTutorialActivity();

  void launchPasswordChangeActivity();

  void openLoginVideo(String url, String videoTitle);

  void openForm(String formUrl);

  boolean isAppStarting();

  void onUserNotLoggedIn();

  void notifyError();

  void notifyCheckOut();
}
