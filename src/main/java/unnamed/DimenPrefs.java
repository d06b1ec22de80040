/*
 * Reads StyleKeys.TEXT_SIZE from the widget config, with def as the fallback.
 */
package unnamed;

/** The widget's text size, in sp. */
public class DimenPrefs {

    public static int getDimen(WidgetConfig config, int def) {
        return config.get(StyleKeys.TEXT_SIZE, Integer.class, def);
    }
}
