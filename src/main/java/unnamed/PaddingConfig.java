/*
 * Reads the integer stored under "padding" in a widget's config, using the caller's default.
 */
package unnamed;

/** Reads a quick-start widget's padding, in dp. */
public class PaddingConfig {

    public static final String KEY = "padding";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
