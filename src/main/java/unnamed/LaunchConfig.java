/*
 * Returns the config's StyleKeys.LAUNCH string, or null when nothing is saved.
 */
package unnamed;

/** Reads what a tap on the widget opens: a package, "package/class" or a URI; null for none. */
public class LaunchConfig {

    public static String getLaunch(WidgetConfig config) {
        return config.get(StyleKeys.LAUNCH, String.class, null);
    }
}
