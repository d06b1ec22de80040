/*
 * Passes the config and default straight to TextColorOption.get.
 */
package unnamed;

/** Reads the text colour setting, as {@link TextColorOption}. */
public class ColorResolver {

    public static int resolveColor(WidgetConfig config, int def) {
        return TextColorOption.get(config, def);
    }
}
