/*
 * View contract for showing a loader, success or error dialogs, opening a PDF by path and
 * receiving a completed User.
 */
package me.melnedor.base.interfaces;

import android.content.Context;

import com.zenrezo.core.domain.poko.User;

public interface UrlView extends ExceptionView {

  Context getActivityContext();

  void showLoader();

  void hideLoader();

  void showSuccessDialog();

  void showErrorDialog();

  void openPdf(String path);

  void userTallyCompleted(User user);
}
