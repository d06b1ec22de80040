/*
 * Reads BG_ALPHA from the widget config, passing def as the default.
 */
package unnamed;

/** The widget's background alpha, 0-255. */
public class AlphaPrefs {

    public static int getAlpha(WidgetConfig config, int def) {
        return config.get(StyleKeys.BG_ALPHA, Integer.class, def);
    }
}
