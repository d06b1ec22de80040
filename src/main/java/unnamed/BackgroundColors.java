/*
 * Combines the stored background colour and alpha into one ARGB int.
 */
package unnamed;

/** A time widget's background colour at its alpha. */
public class BackgroundColors {

    /** index 0 for the light theme, 1 for the dark one, whose default colour is dark grey. */
    public static int backgroundColor(WidgetSettings settings, int index) {
        int rgb = settings.get(StyleKeys.BG_COLOR, Integer.class, index == 1 ? WidgetDefaults.bgColor() : 0xFFFFFF);
        int alpha = settings.get(StyleKeys.BG_ALPHA, Integer.class, 255);
        // Only the low 24 bits of rgb are kept; for example, alpha 128 with 0xFFFFFF gives
        // 0x80FFFFFF.
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }
}
