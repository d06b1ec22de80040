/*
 * Reads the shared text size key as an int, else the default.
 */
package unnamed;

/** Reads the text size setting, in dp. */
public class TextSizeOption {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.TEXT_SIZE, Integer.class, def);
    }
}
