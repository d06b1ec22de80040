/*
 * Both methods only forward to MusicAppOption; getDefaultPackage is getSelectedPackage under
 * another name.
 */
package unnamed;

/** The music widget's player, as {@link MusicAppOption}. */
public class MusicPackageOption {

    public static String getDefaultPackage(WidgetConfig config) {
        return MusicAppOption.getSelectedPackage(config);
    }

    public static String getCurrentPackage(PrefStore prefs, WidgetConfig config) {
        return MusicAppOption.getCurrentPackage(prefs, config);
    }
}
