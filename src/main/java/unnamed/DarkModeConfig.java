/*
 * Returns SquareOption.get with the same config and default.
 */
package unnamed;

/** Reads the "square" setting, as {@link SquareOption}. */
public class DarkModeConfig {

    public static boolean isEnabled(WidgetConfig config, boolean def) {
        return SquareOption.get(config, def);
    }
}
