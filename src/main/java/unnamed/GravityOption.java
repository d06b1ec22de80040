/*
 * Reads StyleKeys.GRAVITY as an Integer from the config, with def as fallback.
 */
package unnamed;

/** Reads the gravity setting, a {@link android.view.Gravity} value. */
public class GravityOption {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.GRAVITY, Integer.class, def);
    }
}
