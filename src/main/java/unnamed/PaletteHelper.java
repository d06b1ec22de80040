/*
 * Lets callers get a PaletteHelper instead of a Palette: its Builder reuses the parent's androidx
 * builder and only changes the type that generate() wraps.
 */
package unnamed;

import android.graphics.Bitmap;

/** Alias of {@link Palette}. */
public class PaletteHelper extends Palette {

    protected PaletteHelper(androidx.palette.graphics.Palette palette) {
        super(palette);
    }

    /** Builds a {@link PaletteHelper}. */
    public static class Builder extends Palette.Builder {

        public Builder(Bitmap bitmap) {
            super(bitmap);
        }

        /**
         * The narrower return type gives code holding a PaletteHelper.Builder a PaletteHelper
         * without a cast.
         */
        @Override
        public PaletteHelper generate() {
            return new PaletteHelper(builder.generate());
        }
    }
}
