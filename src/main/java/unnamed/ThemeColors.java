/*
 * Passes on to TextColorOption, so it reads the same text colour key with the caller's default.
 */
package unnamed;

/** Reads the text colour setting, as {@link TextColorOption}. */
public class ThemeColors {

    public static int getTextColor(WidgetConfig config, int def) {
        return TextColorOption.get(config, def);
    }
}
