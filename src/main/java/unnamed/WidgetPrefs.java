/*
 * Forwards to GravityOption.get with the caller's default unchanged.
 */
package unnamed;

/** Reads the gravity setting, as {@link GravityOption}. */
public class WidgetPrefs {

    public static int getGravity(WidgetConfig config, int def) {
        return GravityOption.get(config, def);
    }
}
