/*
 * Binds the row_building layout, whose LinearLayout root must contain one TextView with ID
 * building_name. inflate builds the tree and hands it to bind. bind returns a binding only when
 * that view is found, and otherwise throws with its resource name.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class RowBuildingBinding {

    private final LinearLayout rootView;

    public final TextView buildingName;

    private RowBuildingBinding(@NonNull LinearLayout rootView, @NonNull TextView buildingName) {
        this.rootView = rootView;
        this.buildingName = buildingName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBuildingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBuildingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here. The root is added to it afterwards, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.row_building, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBuildingBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup guards this block: if building_name is missing, control breaks to the
        // throw with id still set to that ID.
        missingId: {
            id = R.id.building_name;
            TextView buildingName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buildingName == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new RowBuildingBinding((LinearLayout) rootView, buildingName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
