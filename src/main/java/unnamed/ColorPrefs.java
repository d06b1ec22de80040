/*
 * Reads the text colour, falling back to the given RGB at the given alpha.
 */
package unnamed;

/** The widget's text colour; by default rgb at alpha (0-255). */
public class ColorPrefs {

    public static int getColor(WidgetConfig config, int rgb, int alpha) {
        // The default is built only from rgb and alpha, e.g. 0xFFFFFF at 0x80 gives 0x80FFFFFF.
        return config.get(StyleKeys.TEXT_COLOR, Integer.class, ColorHelper.withAlpha(rgb, alpha));
    }
}
