/*
 * Forwards straight to MusicAppOption.getCurrentPackage and adds no logic of its own.
 */
package unnamed;

/** The music widget's player, as {@link MusicAppOption#getCurrentPackage}. */
public class MusicPackageResolver {

    public static String resolveSessionPackage(PrefStore prefs, WidgetConfig config) {
        return MusicAppOption.getCurrentPackage(prefs, config);
    }
}
