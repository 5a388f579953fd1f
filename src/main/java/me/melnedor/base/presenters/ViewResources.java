package me.melnedor.base.presenters;

import androidx.annotation.BoolRes;

import me.melnedor.base.interfaces.UserDataView;

/**
 * The app's resource flags as the user data screen's context resolves them: which fields the
 * build shows and makes mandatory.
 */
final class ViewResources {
    private ViewResources() {
    }

    static boolean hasBooleanResource(UserDataView view, @BoolRes int flag) {
        return view.getActivityContext().getResources().getBoolean(flag);
    }
}
