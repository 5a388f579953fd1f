/*
 * Binds the row_extra_attribute layout: six plain child views plus one included section,
 * attr_html, which gets its own ExtraAttrHtmlDetailBinding. inflate produces the LinearLayout root
 * and passes it to bind. bind looks up each ID in order, wraps the included view as soon as it is
 * found, and builds the binding only after all seven lookups succeed. A missing ID ends in a
 * NullPointerException naming that resource.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class RowExtraAttributeBinding {

    private final LinearLayout rootView;

    public final TextView attrDescription;

    /**
     * Holds a nested binding object rather than a View; its root is the view found under ID
     * attr_html.
     */
    public final ExtraAttrHtmlDetailBinding attrHtml;

    public final ImageView attrImage;

    public final TextView attrTitle;

    public final RelativeLayout imageRl;

    public final Button showButton;

    public final ImageView zoom;

    private RowExtraAttributeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attrDescription, @NonNull ExtraAttrHtmlDetailBinding attrHtml,
            @NonNull ImageView attrImage, @NonNull TextView attrTitle,
            @NonNull RelativeLayout imageRl, @NonNull Button showButton, @NonNull ImageView zoom) {
        this.rootView = rootView;
        this.attrDescription = attrDescription;
        this.attrHtml = attrHtml;
        this.attrImage = attrImage;
        this.attrTitle = attrTitle;
        this.imageRl = imageRl;
        this.showButton = showButton;
        this.zoom = zoom;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowExtraAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowExtraAttributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies only layout params. The root is attached below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.row_extra_attribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowExtraAttributeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so when a break leaves this block, the message below
        // names the view that was not found.
        missingId: {
            id = R.id.attr_description;
            TextView attrDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attrDescription == null) {
                break missingId;
            }

            id = R.id.attr_html;
            // Found as a plain View without a cast, because its type is decided by the included
            // layout and not by this class.
            View attrHtml = ViewBindings.findChildViewById(rootView, id);
            if (attrHtml == null) {
                break missingId;
            }
            // Binding the included view happens in the middle of the lookup sequence, so it runs
            // before attr_image and the later IDs are checked.
            ExtraAttrHtmlDetailBinding binding_attrHtml = ExtraAttrHtmlDetailBinding.bind(attrHtml);

            id = R.id.attr_image;
            ImageView attrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (attrImage == null) {
                break missingId;
            }

            id = R.id.attr_title;
            TextView attrTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attrTitle == null) {
                break missingId;
            }

            id = R.id.imageRl;
            RelativeLayout imageRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageRl == null) {
                break missingId;
            }

            id = R.id.show_button;
            Button showButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (showButton == null) {
                break missingId;
            }

            id = R.id.zoom;
            ImageView zoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (zoom == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new RowExtraAttributeBinding((LinearLayout) rootView, attrDescription,
                    binding_attrHtml, attrImage, attrTitle, imageRl, showButton, zoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
