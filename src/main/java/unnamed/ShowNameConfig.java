/*
 * Reads one boolean under the "show_name" key, falling back to the caller's default.
 */
package unnamed;

/** Reads whether the quick-start list shows the apps' names. */
public class ShowNameConfig {

    public static final String KEY = "show_name";

    public static boolean isEnabled(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
