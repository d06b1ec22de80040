/*
 * Forwards the music widget's player lookups to MusicAppOption: the selected package from config
 * alone, and the current one from stored state and config.
 */
package unnamed;

/** The music widget's player, as {@link MusicAppOption}. */
public class PrefsHelper {

    public static String readDefaultPackage(WidgetConfig config) {
        return MusicAppOption.getSelectedPackage(config);
    }

    public static String readPackage(PrefStore prefs, WidgetConfig config) {
        return MusicAppOption.getCurrentPackage(prefs, config);
    }
}
