/*
 * Splits a local-time moment into year, month and day once, at construction, and keeps the epoch
 * milliseconds. Later results such as weekday and day offsets are recomputed from those
 * milliseconds through a fresh Calendar in the default time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A moment in local time, split into fields; month is 1-based, as the lunar tables take it. */
public class SimpleDate {

    public final int year;
    /**
     * Ranges 1 to 12.
     */
    public final int month;
    public final int day;
    /** Milliseconds since the epoch. */
    public final long time;

    /** Now. */
    public SimpleDate() {
        // The current moment in the default time zone.
        this(Calendar.getInstance());
    }

    public SimpleDate(Date date) {
        this(calendarOf(date.getTime()));
    }

    /**
     * month is 1-based, as in the fields.
     */
    public SimpleDate(int year, int month, int day, int hour, int minute, int second) {
        this(calendarOf(year, month, day, hour, minute, second));
    }

    public SimpleDate(Calendar c) {
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March (2) is stored as 3.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        time = c.getTimeInMillis();
    }

    /** The day of the week, 0 = Sunday to 6 = Saturday. */
    public int getWeek() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0
        // to 6.
        return calendarOf(time).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The same time of day, days later (earlier when negative). */
    public SimpleDate addDays(int days) {
        // Calendar.add rolls months and years over, so 31 January plus 1 day gives 1 February.
        return new SimpleDate(plusDaysCalendar(days));
    }

    public Date toDate() {
        return new Date(time);
    }

    protected Calendar plusDaysCalendar(int days) {
        Calendar c = calendarOf(time);
        // Adding days keeps the local wall-clock time, so across a daylight-saving change the
        // millisecond gap is not exactly days times 24 hours.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    protected static Calendar calendarOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /** month is 1-based; milliseconds are 0. */
    protected static Calendar calendarOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        // Clearing first zeroes the milliseconds and drops the current time's other fields, which
        // set would otherwise leave in place.
        c.clear();
        // Calendar is lenient by default, so out-of-range values roll over: day 32 of month 1
        // becomes 1 February.
        c.set(year, month - 1, day, hour, minute, second);
        return c;
    }
}
