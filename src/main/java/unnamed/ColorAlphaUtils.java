/*
 * Forwards to ColorHelper.withAlpha with the same arguments.
 */
package unnamed;

/** A colour with another alpha, as {@link ColorHelper}. */
public class ColorAlphaUtils {

    public static int withAlpha(int color, int alpha) {
        return ColorHelper.withAlpha(color, alpha);
    }
}
