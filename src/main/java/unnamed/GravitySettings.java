/*
 * Reads the gravity from WidgetSettings rather than WidgetConfig, with def as fallback.
 */
package unnamed;

/** The time widgets' content gravity (key {@link StyleKeys#GRAVITY}). */
public class GravitySettings {

    public static int getGravity(WidgetSettings settings, int def) {
        return settings.get(StyleKeys.GRAVITY, Integer.class, def);
    }
}
