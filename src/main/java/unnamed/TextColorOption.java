/*
 * Reads the stored text colour under the shared key, else the default.
 */
package unnamed;

/** Reads the text colour setting (ARGB). */
public class TextColorOption {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.TEXT_COLOR, Integer.class, def);
    }
}
