/*
 * Reads the border width as an Integer under "border", with def as the default.
 */
package unnamed;

/** Reads the width (dp) of the border around the picture. */
public class BorderSetting {

    public static final String KEY = "border";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
