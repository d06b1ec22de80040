/*
 * Forwards the grey level to ColorUtils.fromGrey.
 */
package unnamed;

/** The tint of a grey level, as {@link ColorUtils}. */
public class ColorTint {

    public static int fromGrey(int grey) {
        return ColorUtils.fromGrey(grey);
    }
}
