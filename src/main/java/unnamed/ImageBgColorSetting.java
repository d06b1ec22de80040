/*
 * Reads the Integer under KEY from the widget config, with def as fallback.
 */
package unnamed;

/** Reads the colour (ARGB) behind the picture. */
public class ImageBgColorSetting {

    public static final String KEY = "image_bg_color";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
