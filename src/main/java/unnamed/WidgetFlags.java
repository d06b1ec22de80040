/*
 * Forwards to SquareOption.get, passing the caller's default through unchanged.
 */
package unnamed;

/** Reads the "square" setting, as {@link SquareOption}. */
public class WidgetFlags {

    public static boolean isSquareStyle(WidgetConfig config, boolean def) {
        return SquareOption.get(config, def);
    }
}
