/*
 * Returns the stored value under BG_ALPHA, with def given as the default.
 */
package unnamed;

/** Reads the background alpha setting (0-255). */
public class AlphaUtils {

    public static int readAlpha(WidgetConfig config, int def) {
        return config.get(StyleKeys.BG_ALPHA, Integer.class, def);
    }
}
