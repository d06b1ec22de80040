/*
 * Reads StyleKeys.SQUARE as a Boolean from the widget settings, not the config, with def as the
 * default.
 */
package unnamed;

/** Whether a time widget keeps a square shape (key {@link StyleKeys#SQUARE}). */
public class BooleanSettings {

    public static boolean getBoolean(WidgetSettings settings, boolean def) {
        return settings.get(StyleKeys.SQUARE, Boolean.class, def);
    }
}
