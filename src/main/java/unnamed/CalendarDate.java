/*
 * Its constructors and helpers wrap each result as a CalendarDate, so date arithmetic keeps this
 * type.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A date in local time, as {@link SimpleDate}. */
public class CalendarDate extends SimpleDate {

    public CalendarDate(Date date) {
        super(date);
    }

    public CalendarDate(Calendar c) {
        super(c);
    }

    /** month is 1-based. */
    public static CalendarDate of(int year, int month, int day, int hour, int minute, int second) {
        return new CalendarDate(calendarOf(year, month, day, hour, minute, second));
    }

    public CalendarDate plusDays(int days) {
        // Wraps the shifted Calendar from plusDaysCalendar in a new CalendarDate.
        return new CalendarDate(plusDaysCalendar(days));
    }
}
