package me.melnedor.base.drawer;

import android.os.Bundle;

/**
 * Told when the user picks an entry of the drawer: its position, the class of the screen that it
 * opens, that screen's arguments and whether it needs the user's DNI first.
 */
public interface OnSelectItemListener {
    void onSelectItem(int navigationDrawerId, String fragmentClass, Bundle customUrlBundle, Boolean needsInfo);
}
