/*
 * Merges two saved ints into one ARGB colour; a night default can swap the caller's fallbacks once
 * per config.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** Reads the colour of the system panel's tiles: an RGB colour and an alpha. */
public class ItemBgColorConfig {

    /** RGB, without alpha. */
    public static final String KEY = "item_bg_color";
    public static final String ALPHA_KEY = "item_bg_alpha";

    /** The night's defaults of each config, for its next {@link #getColor}; nothing is saved. */
    private static final Map<WidgetConfig, int[]> nightDefaults = new WeakHashMap<>();

    /** Makes rgb and alpha the defaults of the next getColor of that config, for the night. */
    public static void setNightDefault(WidgetConfig config, int rgb, int alpha) {
        nightDefaults.put(config, new int[] {rgb, alpha});
    }

    /** The colour as ARGB, from the defaults where nothing is set. */
    public static int getColor(WidgetConfig config, int rgb, int alpha) {
        // Removed, not read: it covers one getColor only, and later calls use the caller's values
        // again.
        int[] night = nightDefaults.remove(config);
        if (night != null) {
            rgb = night[0];
            alpha = night[1];
        }
        // E.g. nothing saved, night default (0xFFFFFF, 26): (26 << 24) | 0xFFFFFF is 0x1AFFFFFF;
        // the mask drops the top byte of a saved RGB.
        return (config.get(ALPHA_KEY, Integer.class, alpha) << 24) | (config.get(KEY, Integer.class, rgb) & 0xFFFFFF);
    }
}
