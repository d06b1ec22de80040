/*
 * Looks up KEY as a String in the given settings, defaulting to null.
 */
package unnamed;

/** The chip's head image: a picture's path or URI, or null. */
public class ImageSettings {

    public static final String KEY = "head_image";

    public static String getHeadImage(WidgetSettings settings) {
        return settings.get(KEY, String.class, null);
    }
}
