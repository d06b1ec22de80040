/*
 * Forwards music player and gravity reads to MusicAppOption and GravityOption, with the caller's
 * gravity default unchanged.
 */
package unnamed;

/** The music widget's player ({@link MusicAppOption}) and gravity setting. */
public class WidgetUtils {

    public static String getMusicPackage(PrefStore prefs, WidgetConfig config) {
        return MusicAppOption.getCurrentPackage(prefs, config);
    }

    public static String getConfiguredPackage(WidgetConfig config) {
        return MusicAppOption.getSelectedPackage(config);
    }

    public static int readGravity(WidgetConfig config, int def) {
        return GravityOption.get(config, def);
    }
}
