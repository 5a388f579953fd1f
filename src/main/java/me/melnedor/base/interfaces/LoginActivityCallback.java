package me.melnedor.base.interfaces;

/**
 * Callbacks shared by the login steps' listeners, implemented by the login activity.
 */
public interface LoginActivityCallback {

  void onCatalogLoaded();

  void onUserDataIsNotComplete(String birthday, String gender, boolean acceptsMobileNotifications);
}
