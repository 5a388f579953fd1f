package unnamed;

import java.util.Calendar;
import java.util.Locale;

/**
 * The tracking's quiet hours (the configuration's night hours): within them a scan's result only
 * sends the state machine idle.
 */
public final class QuietHours {

    /**
     * True when now's hour of the day is within [startHour, endHour); a window past midnight (start
     * after end) holds the hours from start and those before end.
     */
    public static boolean isQuietTime(long now, int startHour, int endHour, Locale locale) {
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTimeInMillis(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (startHour <= endHour) {
            return hour >= startHour && hour < endHour;
        }
        return hour >= startHour || hour < endHour;
    }
}
