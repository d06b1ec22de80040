/*
 * Lays out the calendar grid for today's month as whole weeks of DayItem, each day tagged with its
 * lunar text.
 */
package unnamed;

import com.nlf.calendar.Lunar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The days of the calendar grid. */
public class CalendarDays {

    /**
     * This month in whole weeks: from the week day startWeek (0 = Sunday, 1 = Monday) on or before
     * the 1st to the day before that week day after the last day; a multiple of 7 long.
     */
    public static List<DayItem> getMonthDays(int startWeek) {
        return getMonthDays(Calendar.getInstance(), startWeek);
    }

    public static List<DayItem> getMonthDays(Calendar today, int startWeek) {
        // Works on a clone so the caller's Calendar is left unchanged.
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the week's start day. Calendar counts Sunday as 1, so e.g. a Wednesday 1st
        // (4) with startWeek 1 gives (4 - 1 - 1 + 7) % 7 = 2 days back, to Monday.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - 1 - startWeek + 7) % 7));
        List<DayItem> days = new ArrayList<>();
        // Goes on until the month is passed and the last week is full, e.g. 2 leading days plus 30
        // days is 32, padded to 35 with 3 days of next month.
        while (days.size() % 7 != 0 || monthIndex(day) <= monthIndex(today)) {
            Lunar lunar = Lunar.fromDate(day.getTime());
            // On the lunar month's first day the cell shows the lunar month followed by 月;
            // otherwise it shows the lunar day.
            String text = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
            days.add(new DayItem(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), text));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static int monthIndex(Calendar c) {
        // Months counted from year 0, so comparing months across a year end works, e.g. December
        // is below the next January.
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }
}
