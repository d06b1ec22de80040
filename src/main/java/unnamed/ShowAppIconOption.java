/*
 * Reads one boolean under the "show_app_icon" key, falling back to the caller's default.
 */
package unnamed;

/** Reads whether the music widget shows the player's icon. */
public class ShowAppIconOption {

    public static final String KEY = "show_app_icon";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }

    /**
     * Returns the same value as get under another name.
     */
    public static boolean isEnabled(WidgetConfig config, boolean def) {
        return get(config, def);
    }
}
