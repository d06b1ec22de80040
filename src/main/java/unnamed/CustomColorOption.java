/*
 * Reads the custom style switch, returning def when unset.
 */
package unnamed;

/** Reads the custom style setting: the configured colours instead of the cover's. */
public class CustomColorOption {

    public static boolean isEnabled(WidgetConfig config, boolean def) {
        return config.get(StyleKeys.CUSTOM_STYLE, Boolean.class, def);
    }
}
