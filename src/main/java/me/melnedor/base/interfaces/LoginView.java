package me.melnedor.base.interfaces;

import android.content.Context;

/**
 * Base view of the login steps: catalog loading and the outcome of the user-data check.
 */
public interface LoginView extends RequestView, ExceptionView {

  Context getContext();

  void onCatalogLoaded();

  void onUserDataIsComplete();

  void onUserDataIsNotComplete(boolean presentAlert);
}
