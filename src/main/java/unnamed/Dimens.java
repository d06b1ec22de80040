/*
 * Delegates wholly to CornerRadiusOption.get, passing the config and default through unchanged.
 */
package unnamed;

/** Reads the corner radius setting, as {@link CornerRadiusOption}. */
public class Dimens {

    public static int getRadius(WidgetConfig config, int def) {
        return CornerRadiusOption.get(config, def);
    }
}
