/*
 * Reads one integer colour under the "secondary_color" key, falling back to the caller's default.
 */
package unnamed;

/** The widget's second accent colour. */
public class SecondaryColorPrefs {

    public static final String KEY = "secondary_color";

    public static int getColor(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
