/*
 * Reads both ends of the life bar from the settings as Long values; an unset key falls back to a
 * fixed default that CalendarDate.of builds.
 */
package unnamed;

/** The birthday and the end day that the life bar runs between (epoch milliseconds). */
public class LifeSettings {

    public static final String BIRTHDAY = "birthday";
    public static final String END_DATE = "end_date";

    public static long getBirthday(WidgetSettings settings) {
        return settings.get(BIRTHDAY, Long.class, CalendarDate.of(2000, 1, 1, 0, 0, 0).time);
    }

    public static long getEndDate(WidgetSettings settings) {
        return settings.get(END_DATE, Long.class, CalendarDate.of(2080, 1, 1, 0, 0, 0).time);
    }
}
