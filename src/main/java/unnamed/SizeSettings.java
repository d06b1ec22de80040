/*
 * Reads one integer under StyleKeys.TEXT_SIZE, falling back to the caller's default.
 */
package unnamed;

/** A time widget's text size in sp (key {@link StyleKeys#TEXT_SIZE}). */
public class SizeSettings {

    public static int getSize(WidgetSettings settings, int def) {
        return settings.get(StyleKeys.TEXT_SIZE, Integer.class, def);
    }
}
