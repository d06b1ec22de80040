/*
 * Reads the radius, returning def when unset.
 */
package unnamed;

/** Reads the corner radius setting (dp). */
public class CornerRadiusSetting {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.RADIUS, Integer.class, def);
    }
}
