/*
 * Looks up StyleKeys.BG_COLOR as an Integer, with def as the default.
 */
package unnamed;

/** Reads the background colour setting (RGB, without alpha). */
public class BgColorOption {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.BG_COLOR, Integer.class, def);
    }
}
