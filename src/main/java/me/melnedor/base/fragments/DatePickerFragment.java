/*
 * Shows a DatePickerDialog opened at a date carried in the arguments as epoch milliseconds, and
 * hands the picked day to the host activity. newInstance stores that instant, onCreateDialog
 * rebuilds a Calendar from it in the default time zone, and onDateSet builds a fresh Calendar for
 * the picked day.
 */
package me.melnedor.base.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import me.melnedor.base.interfaces.DateSelectedListener;

/**
 * A date picker dialog, opened at a given date or today; the picked date goes to the host
 * activity, which is a DateSelectedListener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String DATE = "date";

    public static DatePickerFragment newInstance() {
        return newInstance(Calendar.getInstance());
    }

    public static DatePickerFragment newInstance(Calendar date) {
        Bundle args = new Bundle();
        // Only the instant is kept; the given Calendar's own time zone is dropped.
        args.putLong(DATE, date.getTimeInMillis());
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(requireArguments().getLong(DATE));
        return new DatePickerDialog(requireActivity(), this,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // clear zeroes the time fields, so the result is midnight of the picked day rather than
        // the current time of day. The month passed on is 0-based, as both DatePicker and
        // Calendar.set use it.
        date.clear();
        date.set(year, month, dayOfMonth);
        ((DateSelectedListener) requireActivity()).dateSelected(date);
    }
}
