/*
 * The hidden EditText takes the typed digits; each change runs onDigitsChanged, which cleans and
 * checks them, writes them back through setDigits if they changed, and mirrors them into the eight
 * boxes with showDigits. The updating flag lets setDigits and setDate write the field without the
 * watcher running onDigitsChanged again. date holds the last accepted date and is null while no
 * complete valid set is shown. The focus button gives the hidden field focus and opens the
 * keyboard.
 */
package me.melnedor.base.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.melnedor.base.R;

/**
 * A date typed as eight digits into a hidden field and shown one digit a box (the
 * layout_lazy_date_picker layout), in the order of its DateFormat. Once the eighth digit makes a
 * real date between the minimum and maximum, the listener gets onDatePick; a digit removed from a
 * complete date gives onDateIncomplete. A date out of range or not a date is not taken: its last
 * digit is dropped.
 */
public class LazyDatePicker extends RelativeLayout {

    public enum DateFormat {
        MM_DD_YYYY("MMddyyyy"),
        DD_MM_YYYY("ddMMyyyy");

        /**
         * Eight pattern letters, one per box; showDigits shows them upper-cased as placeholders,
         * e.g. MMDDYYYY.
         */
        private final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    public interface OnDatePickListener {
        void onDatePick(Date date);

        void onDateIncomplete();
    }

    private static final int LENGTH = 8;
    private static final int[] DIGIT_IDS = {R.id.text_lazy_date_1, R.id.text_lazy_date_2,
            R.id.text_lazy_date_3, R.id.text_lazy_date_4, R.id.text_lazy_date_5,
            R.id.text_lazy_date_6, R.id.text_lazy_date_7, R.id.text_lazy_date_8};

    private final TextView[] digitViews = new TextView[LENGTH];
    private final EditText editReal;
    private final TextView hintView;
    private DateFormat dateFormat = DateFormat.MM_DD_YYYY;
    private Date minDate;
    private Date maxDate;
    private Date date;
    private OnDatePickListener onDatePickListener;
    private boolean updating;

    public LazyDatePicker(Context context) {
        this(context, null);
    }

    public LazyDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazyDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.layout_lazy_date_picker, this);
        for (int i = 0; i < LENGTH; i++) {
            digitViews[i] = (TextView) view.findViewById(DIGIT_IDS[i]);
        }
        hintView = (TextView) view.findViewById(R.id.text_lazy_date_picker_date);
        editReal = (EditText) view.findViewById(R.id.edit_lazy_date_picker_real);
        editReal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while setDigits writes the field, since setText calls this watcher again
                // at once.
                if (!updating) {
                    onDigitsChanged(s.toString());
                }
            }
        });
        view.findViewById(R.id.btn_lazy_date_picker_on_focus).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editReal.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editReal, 0);
                }
            }
        });
        showDigits("");
    }

    private void onDigitsChanged(String text) {
        // Non-digits are dropped and anything past eight digits is cut, so pasted text with
        // separators still fills the boxes.
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() > LENGTH) {
            digits = digits.substring(0, LENGTH);
        }
        // Kept to know whether a complete date is being lost, which is what triggers
        // onDateIncomplete.
        Date previous = date;
        date = null;
        if (digits.length() == LENGTH) {
            Date parsed = parse(digits);
            if (parsed == null) {
                // A full set that is not a valid date in range loses its last digit: with
                // MM_DD_YYYY, eight digits starting with 13 fail as month 13, so seven digits stay
                // and no date is set.
                digits = digits.substring(0, LENGTH - 1);
            } else {
                date = parsed;
            }
        }
        // Writes back only when cleaning changed the text, so an ordinary keystroke does not reset
        // the field.
        if (!digits.equals(text)) {
            setDigits(digits);
        }
        showDigits(digits);
        // A ninth digit on a complete date is cut off, and the same date is accepted and reported
        // again.
        if (date != null) {
            if (onDatePickListener != null) onDatePickListener.onDatePick(date);
        } else if (previous != null && onDatePickListener != null) {
            onDatePickListener.onDateIncomplete();
        }
    }

    private Date parse(String digits) {
        // Built on each call from the current pattern; Locale.US keeps the parsing independent of
        // the device locale.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat.pattern, Locale.US);
        // Strict parsing rejects day 32 or month 13 instead of rolling them into the next month or
        // year.
        format.setLenient(false);
        try {
            Date parsed = format.parse(digits);
            // before and after are strict, so a date equal to minDate or maxDate is accepted.
            if ((minDate != null && parsed.before(minDate)) || (maxDate != null && parsed.after(maxDate))) {
                return null;
            }
            return parsed;
        } catch (ParseException e) {
            return null;
        }
    }

    private void setDigits(String digits) {
        updating = true;
        editReal.setText(digits);
        editReal.setSelection(digits.length());
        updating = false;
    }

    private void showDigits(String digits) {
        String placeholder = dateFormat.pattern.toUpperCase(Locale.US);
        for (int i = 0; i < LENGTH; i++) {
            digitViews[i].setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : String.valueOf(placeholder.charAt(i)));
        }
    }

    public Date getDate() {
        return date;
    }

    /**
     * Shows the given date (null clears it) without calling the listener.
     */
    public void setDate(Date date) {
        this.date = date;
        // Not checked against minDate or maxDate.
        String digits = date == null ? "" : new SimpleDateFormat(dateFormat.pattern, Locale.US).format(date);
        setDigits(digits);
        showDigits(digits);
    }

    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
        // Redraws the held date in the new order; digits typed without a complete date are
        // cleared, since date is null then.
        setDate(date);
    }

    public void setMinDate(Date minDate) {
        // Only later parses use it; a date already held is not rechecked.
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public void setHint(String hint) {
        hintView.setText(hint);
    }

    public void setError(CharSequence error) {
        hintView.setError(error);
    }

    public void setTextColor(int color) {
        for (TextView digitView : digitViews) {
            digitView.setTextColor(color);
        }
    }
}
