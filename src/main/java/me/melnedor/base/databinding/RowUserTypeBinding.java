/*
 * Binds the row_user_type layout, whose root is itself an AutofitTextView with no children to look
 * up. bind casts the given view and stores that same object both as the root and as
 * userTypeButton.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.melnedor.base.R;
import me.grantland.widget.AutofitTextView;

public final class RowUserTypeBinding {

    private final AutofitTextView rootView;

    public final AutofitTextView userTypeButton;

    private RowUserTypeBinding(@NonNull AutofitTextView rootView,
            @NonNull AutofitTextView userTypeButton) {
        this.rootView = rootView;
        this.userTypeButton = userTypeButton;
    }

    @NonNull
    public AutofitTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowUserTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_user_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowUserTypeBinding bind(@NonNull View rootView) {
        // A null view fails immediately here with "rootView" as the message, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search takes place: the button is the root view itself, so a root of any other
        // type throws ClassCastException.
        AutofitTextView userTypeButton = (AutofitTextView) rootView;

        return new RowUserTypeBinding((AutofitTextView) rootView, userTypeButton);
    }
}
