/*
 * A list row that writes a store ticket's date, amount and state into the tickets_list_row layout.
 * The adapter library inflates the layout named by getLayoutId, and bind looks up the binding on
 * its first call and reuses it for every later ticket bound to the same row.
 */
package me.melnedor.base.views;

import android.content.Context;

import com.zenrezo.core.domain.poko.ticket.UserStoreTicket;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import io.nlopez.smartadapters.views.BindableLinearLayout;
import me.melnedor.base.R;
import me.melnedor.base.databinding.TicketsListRowBinding;

/**
 * A row of the ticket list: the ticket's date, amount and review state. Tapping it reports
 * STORE_TICKET_CLICK.
 */
public class StoreTicketView extends BindableLinearLayout<UserStoreTicket> {

    public static final int STORE_TICKET_CLICK = 1;

    private final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private TicketsListRowBinding binding;

    public StoreTicketView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tickets_list_row;
    }

    @Override
    public void bind(UserStoreTicket ticket) {
        // Binding and click listener are set up once per row; binding a recycled row again only
        // updates the three texts.
        if (binding == null) {
            binding = TicketsListRowBinding.bind(getChildAt(0));
            setOnClickListener(v -> notifyItemAction(STORE_TICKET_CLICK));
        }
        // A null date or state leaves its text empty rather than failing.
        binding.storeTicketDate.setText(ticket.date != null ? dateFormat.format(ticket.date.getTime()) : "");
        // The amount in its plain string form, then a space and the euro sign.
        binding.storeTicketPrize.setText(ticket.amount + " " + "\u20ac");
        binding.storeTicketStatus.setText(ticket.state == null ? "" : getResources().getString(stateText(ticket.state)));
    }

    private static int stateText(UserStoreTicket.State state) {
        switch (state) {
            case REDEEMED:
                return R.string.store_ticket_redeemed;
            case REDEEMABLE:
                return R.string.store_ticket_redeemable;
            case REJECTED:
                return R.string.store_ticket_rejected;
            // Any state other than the three named ones shows as pending.
            default:
                return R.string.store_ticket_pending;
        }
    }
}
