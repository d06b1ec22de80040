/*
 * Reads the integer colour stored under "primary_color", using the caller's default when it is
 * unset.
 */
package unnamed;

/** The widget's first accent colour. */
public class PrimaryColorPrefs {

    public static final String KEY = "primary_color";

    public static int getColor(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
