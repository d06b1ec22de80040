/*
 * Picks the music package in two steps: first the saved KEY in the widget config, else a string
 * kept in PrefStore under a fixed name.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The music widgets' player: the package the design screen set, else the one that last had an
 * active session (runtime state "cur_music_pkg").
 */
public class MusicAppOption {

    public static final String KEY = "launch_app_package_name";

    /** The configured player, or null. */
    public static String getSelectedPackage(WidgetConfig config) {
        return config.get(KEY, String.class, null);
    }

    /** The configured player, else the remembered one; may be empty. */
    public static String getCurrentPackage(PrefStore prefs, WidgetConfig config) {
        String pkg = getSelectedPackage(config);
        // TextUtils.isEmpty treats null and "" alike, so an empty saved player also falls back;
        // with nothing remembered the result is "".
        return TextUtils.isEmpty(pkg) ? prefs.getString("cur_music_pkg", "") : pkg;
    }
}
