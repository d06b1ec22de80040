/*
 * Returns the saved margin integer from the config, else def.
 */
package unnamed;

/** The space around the widget's content, in dp. */
public class MarginSetting {

    public static final String KEY = "margin";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
