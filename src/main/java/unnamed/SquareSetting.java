/*
 * Reads the square flag from a widget config, falling back to the caller's default or, in
 * isEnabled, to false.
 */
package unnamed;

/** Reads the "square" setting: whether the picture keeps a square shape. */
public class SquareSetting {

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(StyleKeys.SQUARE, Boolean.class, def);
    }

    public static boolean isEnabled(WidgetConfig config) {
        return get(config, false);
    }
}
