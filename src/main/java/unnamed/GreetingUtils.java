/*
 * KEY is also the field DynamicIslandSettings edits, so the greeting typed there is read here.
 */
package unnamed;

/** The line that the dynamic island scrolls. */
public class GreetingUtils {

    public static final String KEY = "greeting";

    public static String greeting(WidgetConfig config, String def) {
        return config.get(KEY, String.class, def);
    }
}
