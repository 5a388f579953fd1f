package me.melnedor.base.navigation;

import com.zenrezo.core.CoreWrapper;

/**
 * A screen that shows itself through the navigator (rather than being launched as a fragment)
 * when the drawer opens it.
 */
public interface NavigableFragment {
  void show(Navigator navigator, CoreWrapper coreWrapper);
}
