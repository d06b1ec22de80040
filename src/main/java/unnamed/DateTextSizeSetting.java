/*
 * Reads the day number size, returning def when unset.
 */
package unnamed;

/** The calendar's day numbers, in sp. */
public class DateTextSizeSetting {

    public static final String KEY = "date_text_size";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
