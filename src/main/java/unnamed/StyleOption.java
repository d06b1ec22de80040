/*
 * Reads the style number under the style key, or the caller's default.
 */
package unnamed;

/** Reads the music widget's style number. */
public class StyleOption {

    public static int get(WidgetConfig config, int def) {
        return config.get("style", Integer.class, def);
    }
}
