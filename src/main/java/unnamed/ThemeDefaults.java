/*
 * Gives the quick-start widgets the shared corner radius and background colour, unchanged from
 * WidgetDefaults.
 */
package unnamed;

/** The defaults of the quick-start widgets, as {@link WidgetDefaults}. */
public class ThemeDefaults {

    /** dp. */
    public static final int RADIUS = WidgetDefaults.CORNER_RADIUS;

    /** The tiles' colour (RGB): a background, under text in {@link WidgetDefaults#textColor()}. */
    public static int getColor() {
        return WidgetDefaults.bgColor();
    }
}
