package me.melnedor.base.common;

import android.content.res.Resources;
import android.icu.text.MeasureFormat;
import android.icu.text.NumberFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Calendar building and date text helpers. */
public final class DateUtils {

    private DateUtils() {
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** The date moved by amount units of the Calendar field (e.g. -18, Calendar.YEAR). */
    public static Calendar getCalendar(Date date, int amount, int field) {
        Calendar calendar = getCalendar(date);
        calendar.add(field, amount);
        return calendar;
    }

    /** "start - end", each as dd-MM-yyyy HH:mm. */
    public static String getDateTimeEventFromMillis(long startMillis, long endMillis, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", locale);
        return format.format(new Date(startMillis)) + " - " + format.format(new Date(endMillis));
    }

    /**
     * Time elapsed since the given moment as {amount, unit} in the resources' locale, e.g.
     * {"5", "minutes"}: seconds under a minute, minutes under an hour, hours under a day, else days.
     */
    public static String[] getTimeAgo(Resources resources, long timeMillis) {
        long seconds = Math.max(0, (System.currentTimeMillis() - timeMillis) / 1000);
        long amount;
        MeasureUnit unit;
        if (seconds < 60) {
            amount = seconds;
            unit = MeasureUnit.SECOND;
        } else if (seconds < 3600) {
            amount = seconds / 60;
            unit = MeasureUnit.MINUTE;
        } else if (seconds < 86400) {
            amount = seconds / 3600;
            unit = MeasureUnit.HOUR;
        } else {
            amount = seconds / 86400;
            unit = MeasureUnit.DAY;
        }
        Locale locale = resources.getConfiguration().getLocales().get(0);
        String number = NumberFormat.getInstance(locale).format(amount);
        String full = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE)
                .format(new Measure(amount, unit));
        return new String[]{number, full.replace(number, "").trim()};
    }
}
