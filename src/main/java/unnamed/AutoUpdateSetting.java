/*
 * Reads the auto_update flag from the config, with true as the default.
 */
package unnamed;

/** Whether the sentence widget fetches on its own. */
public class AutoUpdateSetting {

    public static final String KEY = "auto_update";

    public static boolean get(WidgetConfig config) {
        return config.get(KEY, Boolean.class, true);
    }
}
