package me.melnedor.base.interfaces;

import android.content.Intent;

/**
 * Lets the hosting activity pass back presses, reloads and OK results on to the active fragment.
 */
public interface ActivityStatusListener {

  /**
   * Returns true when the fragment consumed the back press.
   */
  boolean backPress();

  void reloadData();

  void resultOk(Intent data);
}
