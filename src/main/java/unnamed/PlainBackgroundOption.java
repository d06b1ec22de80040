/*
 * Reads the boolean stored under "plain_background" in a widget's config, using the caller's
 * default when it is unset.
 */
package unnamed;

/** Reads whether the music widget keeps its plain background instead of the cover. */
public class PlainBackgroundOption {

    public static final String KEY = "plain_background";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
