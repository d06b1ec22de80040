/*
 * Reads the integer stored under "opacity" in a widget's config, using the caller's default when
 * it is unset.
 */
package unnamed;

/** Reads the opacity (0-255) of the music widget's controls or custom background. */
public class OpacityOption {

    public static final String KEY = "opacity";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
