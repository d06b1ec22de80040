/*
 * Turns two instants into a count of calendar days by snapping each to the start of its local day,
 * so daysSince and daysBetween agree on what a day is.
 */
package unnamed;

import java.util.Date;

/** Whole calendar days between moments, in local time. */
public class DayUtils {

    /** The days between that day and today, counting forwards or backwards (never negative). */
    public static long daysSince(long epochMs) {
        return Math.abs(daysBetween(epochMs, TimeSource.currentTime()));
    }

    /** The calendar days from one moment's day to the other's; negative when to is earlier. */
    public static long daysBetween(long fromMs, long toMs) {
        // Rounding, not truncating, absorbs days of 23 or 25 hours: a 23 h gap gives 82,800,000 /
        // 86,400,000 ≈ 0.96, which rounds to 1.
        return Math.round((startOfDay(toMs) - startOfDay(fromMs)) / 86400000d);
    }

    public static Date toDate(CalendarDate date) {
        return date.toDate();
    }

    private static long startOfDay(long epochMs) {
        CalendarDate date = new CalendarDate(new Date(epochMs));
        return CalendarDate.of(date.year, date.month, date.day, 0, 0, 0).time;
    }
}
