/*
 * Reads the bottom margin, returning def when unset.
 */
package unnamed;

/** The space under the calendar's big month number, in dp. */
public class DateTextBottomMarginSetting {

    public static final String KEY = "date_text_bottom_margin";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
