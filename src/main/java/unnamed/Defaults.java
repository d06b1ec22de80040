/*
 * Forwards to WidgetDefaults on each call, so the colours follow that class; the default title is
 * empty.
 */
package unnamed;

/** Defaults of the 2x1 music widget, from {@link WidgetDefaults}. */
public class Defaults {

    public static final String DEFAULT_TITLE = "";

    public static int getDefaultBackground() {
        return WidgetDefaults.bgColor();
    }

    public static int getDefaultTextColor() {
        return WidgetDefaults.textColor();
    }
}
