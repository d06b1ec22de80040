/*
 * Replaces a colour's alpha byte.
 */
package unnamed;

/** Colour arithmetic: a colour with another alpha. */
public class ColorHelper {

    /** The colour's RGB with alpha (0-255) as its alpha byte. */
    public static int withAlpha(int color, int alpha) {
        // Alpha shifts to the top byte, RGB kept; e.g. 0x80FF0000 with 0x33 gives 0x33FF0000.
        // Alpha above 255 loses its high bits: 256 gives 0.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public static int applyAlpha(int color, int alpha) {
        // Same result as withAlpha.
        return withAlpha(color, alpha);
    }
}
