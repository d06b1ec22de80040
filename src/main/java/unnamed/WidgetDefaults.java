/*
 * Holds the shared default style values and picks a text colour by background luminance.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * The default values of the shared style settings. The one colour rule: text takes the colour
 * that reads on its background, {@link #textColor()} on the default {@link #bgColor()}, by day
 * and at night.
 */
public class WidgetDefaults {

    /** dp. */
    public static final int CORNER_RADIUS = 8;
    /** dp. */
    public static final int defaultBlurRadius = 10;

    /** ARGB. */
    public static int textColor() {
        return Color.WHITE;
    }

    /** The text colour that reads on a background of that RGB: black on a light one, else textColor(). */
    public static int textColor(int bgRgb) {
        // Alpha is forced to full first; the default 0x303030 has a luminance near 0.03, giving
        // white, while 0xFFFFFF gives 1.0, so black.
        return ColorUtils.calculateLuminance(0xFF000000 | bgRgb) > 0.5 ? Color.BLACK : textColor();
    }

    /** RGB, without alpha. */
    public static int bgColor() {
        return 0x303030;
    }
}
