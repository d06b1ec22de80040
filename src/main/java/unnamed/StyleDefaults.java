/*
 * Exposes the shared defaults for one music layout: a sans-serif font, the shared corner radius
 * halved into a level, and the shared background and text colours.
 */
package unnamed;

/** Defaults of the music widget with the cover on top, from {@link WidgetDefaults}. */
public class StyleDefaults {

    public static final String FONT_FAMILY = "sans-serif";
    /** Roundness level (3 dp a level). */
    public static final int RADIUS = WidgetDefaults.CORNER_RADIUS / 2;

    public static int bgColor() {
        return WidgetDefaults.bgColor();
    }

    public static int textColor() {
        return WidgetDefaults.textColor();
    }
}
