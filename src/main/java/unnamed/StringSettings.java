/*
 * Reads the stored title format string under the format key, or the caller's default.
 */
package unnamed;

/** The chip's title format, with one %d for the day count. */
public class StringSettings {

    public static final String KEY = "format";

    public static String getFormat(WidgetSettings settings, String def) {
        return settings.get(KEY, String.class, def);
    }
}
