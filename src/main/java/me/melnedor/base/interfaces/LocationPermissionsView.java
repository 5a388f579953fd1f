package me.melnedor.base.interfaces;

import android.content.Context;

/**
 * View for the screen that saves the user's location and communication consents.
 */
public interface LocationPermissionsView {

  Context getContext();

  void showLoadingDialog();

  void hideLoadingDialog();

  void backButtonWithDelay();
}
