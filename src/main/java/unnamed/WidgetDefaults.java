package unnamed;

import android.graphics.Color;

/** The default values of the shared style settings. */
public class WidgetDefaults {

    /** dp. */
    public static final int CORNER_RADIUS = 8;
    /** dp. */
    public static final int defaultBlurRadius = 10;

    /** ARGB. */
    public static int textColor() {
        return Color.WHITE;
    }

    /** RGB, without alpha. */
    public static int bgColor() {
        return 0x303030;
    }
}
