/*
 * Adds no logic of its own: the value and default come straight from CornerRadiusOption.
 */
package unnamed;

/** Reads the corner radius setting, as {@link CornerRadiusOption}. */
public class RoundOption {

    public static int get(WidgetConfig config, int def) {
        return CornerRadiusOption.get(config, def);
    }
}
