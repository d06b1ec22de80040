/*
 * Builds a text colour from a stored RGB and a given alpha, and picks one of four rounded-corner
 * drawables for a radius.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** Style helpers of the picture widgets. */
public class StyleUtils {

    /** The text colour setting (RGB, def rgb) at that alpha. */
    public static int getTextColor(RenderParams params, int rgb, int alpha) {
        // The stored colour's own alpha is masked off; e.g. alpha 128 with a stored 0xFF336699
        // gives 0x80336699.
        return (alpha << 24) | (params.config.get(StyleKeys.TEXT_COLOR, Integer.class, rgb) & 0xFFFFFF);
    }

    /** A white box with about that corner radius (dp), for a colour filter to tint. */
    public static int getCornerBackground(int radiusDp) {
        if (radiusDp <= 0) {
            return R.drawable.appwidget_picture_corner_0;
        }
        if (radiusDp < 12) {
            return R.drawable.appwidget_picture_corner_8;
        }
        // The buckets are 0 or less, 1-11, 12-19, and 20 and up; e.g. 15 dp gets the 16 drawable.
        return radiusDp < 20 ? R.drawable.appwidget_picture_corner_16 : R.drawable.appwidget_picture_corner_24;
    }
}
