/*
 * Binds the row_ticket layout, whose LinearLayout root must hold two TextViews, ticket_date and
 * ticket_name. inflate builds the tree and passes it to bind. bind checks ticket_date first and
 * then ticket_name, and throws with the first missing ID's resource name if either is absent.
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

public final class RowTicketBinding {

    private final LinearLayout rootView;

    public final TextView ticketDate;

    public final TextView ticketName;

    private RowTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView ticketDate,
            @NonNull TextView ticketName) {
        this.rootView = rootView;
        this.ticketDate = ticketDate;
        this.ticketName = ticketName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the root is added to it below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.row_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTicketBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order. If both views are missing, the error reports ticket_date,
        // because the block is left at the first failure.
        missingId: {
            id = R.id.ticket_date;
            TextView ticketDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketDate == null) {
                break missingId;
            }

            id = R.id.ticket_name;
            TextView ticketName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketName == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new RowTicketBinding((LinearLayout) rootView, ticketDate, ticketName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
