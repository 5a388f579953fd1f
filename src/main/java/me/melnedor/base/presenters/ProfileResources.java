/*
 * Reads a boolean resource by id through the context returned by the view.
 */
package me.melnedor.base.presenters;

import me.melnedor.base.interfaces.ProfileView;

public final class ProfileResources {

    public static boolean readBoolean(ProfileView view, int resId) {
        return view.getActivityContext().getResources().getBoolean(resId);
    }
}
