/*
 * Wraps androidx Palette so a Builder's result is typed as ColorPalette.
 */
package unnamed;

import android.graphics.Bitmap;

/** Alias of {@link Palette}. */
public class ColorPalette extends Palette {

    protected ColorPalette(androidx.palette.graphics.Palette palette) {
        super(palette);
    }

    /** Builds a {@link ColorPalette}. */
    public static class Builder extends Palette.Builder {

        public Builder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public ColorPalette generate() {
            // Wraps the palette the inherited builder generates, so callers get a ColorPalette.
            return new ColorPalette(builder.generate());
        }
    }
}
