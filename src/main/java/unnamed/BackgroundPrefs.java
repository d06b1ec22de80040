/*
 * Forwards to PlainBackgroundOption.get, returning whether the background is plain, with def as
 * the default.
 */
package unnamed;

/** Reads the plain background setting, as {@link PlainBackgroundOption}. */
public class BackgroundPrefs {

    public static boolean isPlain(WidgetConfig config, boolean def) {
        return PlainBackgroundOption.get(config, def);
    }
}
