package me.melnedor.base.fragments.action;

import android.app.Activity;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.fragments.BaseFragment;

/**
 * A drawer entry that may run an action (locate the user, record a video, join the Wi-Fi...)
 * instead of, or besides, showing a screen.
 */
public abstract class ActionFragment extends BaseFragment {

    /** Runs this entry's action from the given activity; a plain screen has none. */
    public void doAction(Activity activity, CoreWrapper core) {
    }
}
