/*
 * Reads StyleKeys.SQUARE as a Boolean from the config, with def as the default.
 */
package unnamed;

/** Whether the widget keeps its square view shown. */
public class BooleanPrefs {

    public static boolean getBoolean(WidgetConfig config, boolean def) {
        return config.get(StyleKeys.SQUARE, Boolean.class, def);
    }
}
