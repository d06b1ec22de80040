/*
 * Reads the week_start flag from a widget's config; the caller's def covers a missing or
 * unreadable value.
 */
package unnamed;

/** True: the calendar's weeks start on Monday; false: on Sunday. */
public class WeekStartSetting {

    public static final String KEY = "week_start";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
