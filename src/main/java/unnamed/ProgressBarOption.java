/*
 * Reads the same boolean as SquareOption, under another name.
 */
package unnamed;

/** Reads the "square" setting, as {@link SquareOption}. */
public class ProgressBarOption {

    public static boolean isEnabled(WidgetConfig config, boolean def) {
        return SquareOption.get(config, def);
    }
}
