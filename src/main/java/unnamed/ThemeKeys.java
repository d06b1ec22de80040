/*
 * Gives one music layout the shared corner radius and default text colour, unchanged.
 */
package unnamed;

/** Defaults of the square music widget, from {@link WidgetDefaults}. */
public class ThemeKeys {

    /** dp. */
    public static final int defaultRadius = WidgetDefaults.CORNER_RADIUS;

    public static int defaultTextColor() {
        return WidgetDefaults.textColor();
    }
}
