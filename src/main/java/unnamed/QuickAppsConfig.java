/*
 * Reads the quick-start list as one raw string, with the empty string as the default when it is
 * unset.
 */
package unnamed;

/** Reads the quick-start list's apps: packages or URL schemes, separated by commas. */
public class QuickAppsConfig {

    public static final String KEY = "quick_apps";

    /** The list as set, "" when none is. */
    public static String get(WidgetConfig config) {
        return config.get(KEY, String.class, "");
    }
}
