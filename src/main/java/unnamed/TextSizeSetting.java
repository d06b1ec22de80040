/*
 * Reads the same key as TextSizeOption, returning the default when it is unset.
 */
package unnamed;

/** Reads the text size setting (sp). */
public class TextSizeSetting {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.TEXT_SIZE, Integer.class, def);
    }
}
