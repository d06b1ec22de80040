/*
 * Forwards the config and default to CustomColorOption.isEnabled without change.
 */
package unnamed;

/** Reads the custom style setting, as {@link CustomColorOption}. */
public class FlagUtils {

    public static boolean readFlag(WidgetConfig config, boolean def) {
        return CustomColorOption.isEnabled(config, def);
    }
}
