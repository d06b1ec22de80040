/*
 * Reads one integer under the "roundness" key, falling back to the caller's default.
 */
package unnamed;

/** Reads the roundness level of the music widget's background and cover (3 dp a level). */
public class RoundnessOption {

    public static final String KEY = "roundness";

    public static int getRoundness(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }

    /**
     * Returns the same value as getRoundness under another name.
     */
    public static int getLevel(WidgetConfig config, int def) {
        return getRoundness(config, def);
    }
}
