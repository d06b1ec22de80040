/*
 * Adds no logic of its own: the value and default come straight from GravityOption.
 */
package unnamed;

/** Reads the gravity of the widget's box in its cell, as {@link GravityOption}. */
public class SpacingConfig {

    public static int get(WidgetConfig config, int def) {
        return GravityOption.get(config, def);
    }
}
