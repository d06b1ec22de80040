/*
 * Reads the stored title under the title key, else the caller's default.
 */
package unnamed;

/** A time widget's title. */
public class TextResolver {

    public static final String KEY = "title";

    public static String resolve(WidgetSettings settings, String def) {
        return settings.get(KEY, String.class, def);
    }
}
