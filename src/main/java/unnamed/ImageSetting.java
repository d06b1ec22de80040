/*
 * Reads the String under KEY from the widget config, with null as fallback.
 */
package unnamed;

/** The widget's own picture: an image path or URL, null when none is set. */
public class ImageSetting {

    public static final String KEY = "image";

    public static String get(WidgetConfig config) {
        return config.get(KEY, String.class, null);
    }
}
