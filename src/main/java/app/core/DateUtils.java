/*
 * Both checks take epoch milliseconds: isSameDay compares calendar days, and isWithinValidity
 * compares a fixed 24-hour span.
 */
package app.core;

import java.util.Calendar;

/**
 * Date comparisons in the default time zone.
 */
public class DateUtils {
    /**
     * How long a stored check stays valid: one day.
     */
    private static final long VALIDITY_MILLIS = 24 * 60 * 60 * 1000L;

    public static boolean isSameDay(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);
        // Compares era, year and day of year instead of subtracting the times: 23:59 and 00:01 the
        // next morning are two minutes apart yet fall on different days.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when time lies no later than now and less than the validity period before it.
     */
    public static boolean isWithinValidity(long time, long now) {
        return time <= now && now - time < VALIDITY_MILLIS;
    }
}
