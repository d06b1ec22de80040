/*
 * Builds an opaque grey from one level.
 */
package unnamed;

import android.graphics.Color;

/** The tint that stands for a grey level. */
public class ColorUtils {

    /** The opaque grey of that level (0-255). */
    public static int fromGrey(int grey) {
        // The same level goes in all three channels, e.g. 128 gives 0xFF808080.
        return Color.rgb(grey, grey, grey);
    }
}
