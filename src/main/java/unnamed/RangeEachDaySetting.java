/*
 * Reads the boolean stored under "range_each_day" in a widget's config, using the caller's default
 * when it is unset.
 */
package unnamed;

/** Whether the calendar grid also shows the days of the months before and after, dimmed. */
public class RangeEachDaySetting {

    public static final String KEY = "range_each_day";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
