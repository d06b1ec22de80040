/*
 * Reads one integer widget setting stored under "number_text_size", using the caller's default
 * when it is unset.
 */
package unnamed;

/** The calendar's lunar day under each number, in sp. */
public class NumberTextSizeSetting {

    public static final String KEY = "number_text_size";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
