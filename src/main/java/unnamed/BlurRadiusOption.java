/*
 * Reads the blur radius as an Integer under "blur_radius", with def as the default.
 */
package unnamed;

/** Reads the blur radius (dp) of the music widget's cover background. */
public class BlurRadiusOption {

    public static final String KEY = "blur_radius";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
