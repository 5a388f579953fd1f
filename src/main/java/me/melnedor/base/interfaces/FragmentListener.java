package me.melnedor.base.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the main activity so that fragments and presenters can open screens and log out.
 */
public interface FragmentListener {

  void launchFragment(Fragment fragment, boolean addToBackStack, boolean popCurrent, int stopPop);

  /**
   * The bundle may be null; when given it is passed as the intent's extras.
   */
  void launchActivity(Class<?> cls, Bundle bundle);

  void logout();
}
