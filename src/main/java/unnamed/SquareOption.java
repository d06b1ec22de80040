/*
 * Reads one boolean under StyleKeys.SQUARE, falling back to the caller's default.
 */
package unnamed;

/** Reads the "square" setting: whether the widget keeps a square shape. */
public class SquareOption {

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(StyleKeys.SQUARE, Boolean.class, def);
    }
}
