package me.melnedor.base.fragments.action;

import android.app.Activity;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.fragments.BaseFragment;
import me.melnedor.base.navigation.Navigator;

/**
 * A drawer entry that may run an action (locate the user, record a video, join the Wi-Fi...)
 * instead of, or besides, showing a screen.
 */
public abstract class ActionFragment extends BaseFragment {

    /** Runs this entry's action from the given activity; a plain screen has none. */
    public void doAction(Activity activity, CoreWrapper core) {
    }

    /** An entry that is only an action runs it from the navigator's activity when the drawer opens it. */
    public void show(Navigator navigator, CoreWrapper coreWrapper) {
        doAction(navigator.getHostActivity(), coreWrapper);
    }
}
