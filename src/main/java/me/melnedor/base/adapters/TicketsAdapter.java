package me.melnedor.base.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.campaign.Ticket;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import me.melnedor.base.databinding.RowTicketBinding;

/**
 * A campaign's raffle tickets (the list it is given, so a notify shows its changes), a row each
 * with the ticket's code and the day it was given.
 */
public class TicketsAdapter extends ArrayAdapter<Ticket> {

    private final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    public TicketsAdapter(Activity activity, List<Ticket> tickets, CoreWrapper coreWrapper) {
        super(activity, 0, tickets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowTicketBinding binding = convertView == null
                ? RowTicketBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : RowTicketBinding.bind(convertView);
        Ticket ticket = getItem(position);
        binding.ticketName.setText(ticket.code);
        binding.ticketDate.setText(ticket.createdAt != null ? dateFormat.format(ticket.createdAt.getTime()) : "");
        return binding.getRoot();
    }
}
