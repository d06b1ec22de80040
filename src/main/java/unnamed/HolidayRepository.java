/*
 * Parses the bundled holiday JSON on every call and keeps only this year's entries from today on,
 * each with its whole-day distance from today.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The public holidays of the app's holiday list (res/raw/calendar_holidays.json). */
public class HolidayRepository {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /** This year's holidays from today on, soonest first; empty when none is left. */
    public List<HolidayCountdown> getHolidays() {
        return getHolidays(Calendar.getInstance());
    }

    public List<HolidayCountdown> getHolidays(Calendar today) {
        List<HolidayCountdown> list = new ArrayList<>();
        // Calendar.MONTH counts from 0, hence the + 1; dayStart subtracts it again.
        long start = dayStart(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        for (Holiday holiday : load()) {
            String[] ymd = holiday.date.split("-");
            // Parts are read with parseInt, so "2024-5-1" works as well as "2024-05-01".
            long date = dayStart(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            // Holidays of other years are dropped even when near, e.g. January 1 seen on December
            // 31.
            if (Integer.parseInt(ymd[0]) == today.get(Calendar.YEAR) && date >= start) {
                // Rounding absorbs clock changes: across a 25-hour day the gap is about 1.04 days
                // and counts as 1.
                list.add(new HolidayCountdown(holiday, (int) Math.round((date - start) / (double) DAY_MILLIS)));
            }
        }
        // Subtraction cannot overflow since days stays within one year; the sort is stable, so
        // same-day holidays keep file order.
        Collections.sort(list, (a, b) -> a.days - b.days);
        return list;
    }

    private static Holiday[] load() {
        try (Reader reader = new InputStreamReader(UsageStatsUtils.getContext().getResources()
                .openRawResource(R.raw.calendar_holidays), StandardCharsets.UTF_8)) {
            return WidgetConfig.GSON.fromJson(reader, Holiday[].class);
        } catch (IOException e) {
            // An unreadable resource gives no holidays rather than an error.
            return new Holiday[0];
        }
    }

    private static long dayStart(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, so the result is local midnight of that date.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** A holiday of the list; date is yyyy-MM-dd. */
    public static class Holiday {
        public String name;
        public String date;
    }
}
