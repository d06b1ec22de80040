/*
 * Reads the Boolean under KEY from the widget config, with def as fallback.
 */
package unnamed;

/** Reads whether the music widget is laid out horizontally. */
public class HorizontalLayoutOption {

    public static final String KEY = "horizontal_layout";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
