/*
 * Reads a boolean resource through the activity context that the view supplies.
 */
package me.melnedor.base.presenters;

import me.melnedor.base.interfaces.UserDataView;

public final class UserDataViewUtils {
    public static final boolean hasBooleanResource(UserDataView view, int resId) {
        return view.getActivityContext().getResources().getBoolean(resId);
    }
}
