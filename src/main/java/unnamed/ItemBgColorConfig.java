package unnamed;

/** Reads the colour of the system panel's tiles: an RGB colour and an alpha. */
public class ItemBgColorConfig {

    /** RGB, without alpha. */
    public static final String KEY = "item_bg_color";
    public static final String ALPHA_KEY = "item_bg_alpha";

    /** Sets the colour and the alpha that are not set yet to those of the night. */
    public static void setNightDefault(WidgetConfig config, int rgb, int alpha) {
        if (!config.sp.contains(KEY)) {
            config.put(KEY, rgb);
        }
        if (!config.sp.contains(ALPHA_KEY)) {
            config.put(ALPHA_KEY, alpha);
        }
    }

    /** The colour as ARGB, from the defaults where nothing is set. */
    public static int getColor(WidgetConfig config, int rgb, int alpha) {
        return (config.get(ALPHA_KEY, Integer.class, alpha) << 24) | (config.get(KEY, Integer.class, rgb) & 0xFFFFFF);
    }
}
