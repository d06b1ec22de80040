/*
 * Reads the corner radius and can seed its default.
 */
package unnamed;

/** Reads the corner radius setting, in dp. */
public class CornerRadiusConfig {

    /** Sets the radius to def when none is set. */
    public static void ensureDefault(WidgetConfig config, int def) {
        // Tests whether the key exists, so a saved radius, even 0, is never overwritten.
        if (!config.sp.contains(StyleKeys.RADIUS)) {
            config.put(StyleKeys.RADIUS, def);
        }
    }

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.RADIUS, Integer.class, def);
    }
}
