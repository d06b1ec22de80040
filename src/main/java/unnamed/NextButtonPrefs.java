/*
 * Returns the saved show_next flag, or def when the config has none.
 */
package unnamed;

/** Reads whether the music widget shows its next button. */
public class NextButtonPrefs {

    public static final String KEY = "show_next";

    public static boolean isShowNext(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
