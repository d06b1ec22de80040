/*
 * Wraps an AndroidX palette and returns its swatches as ColorSample objects; Builder generates the
 * AndroidX palette from a bitmap and wraps it. Each named getter returns null for a missing
 * swatch, while getSamples wraps every swatch the palette found.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Alias of {@link Palette} that calls its swatches samples. */
public class ArtPalette extends Palette {

    protected ArtPalette(androidx.palette.graphics.Palette palette) {
        super(palette);
    }

    /**
     * AndroidX returns null when no swatch of that kind was found, so the getters then return null
     * instead of a sample.
     */
    private static ColorSample sample(androidx.palette.graphics.Palette.Swatch swatch) {
        return swatch == null ? null : new ColorSample(swatch);
    }

    public ColorSample getVibrantSample() {
        return sample(palette.getVibrantSwatch());
    }

    public ColorSample getLightVibrantSample() {
        return sample(palette.getLightVibrantSwatch());
    }

    public ColorSample getDarkVibrantSample() {
        return sample(palette.getDarkVibrantSwatch());
    }

    public ColorSample getMutedSample() {
        return sample(palette.getMutedSwatch());
    }

    public ColorSample getLightMutedSample() {
        return sample(palette.getLightMutedSwatch());
    }

    public List<ColorSample> getSamples() {
        // A palette with no swatches yields an empty list, never null.
        List<ColorSample> samples = new ArrayList<>();
        for (androidx.palette.graphics.Palette.Swatch s : palette.getSwatches()) {
            samples.add(new ColorSample(s));
        }
        return samples;
    }

    /** Builds an {@link ArtPalette}. */
    public static class Builder extends Palette.Builder {

        public Builder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public ArtPalette generate() {
            // Returns the subclass so that callers get the sample getters; builder is the AndroidX
            // builder held by Palette.Builder.
            return new ArtPalette(builder.generate());
        }
    }

    /** Alias of {@link Palette.Swatch}. */
    public static class ColorSample extends Palette.Swatch {

        public ColorSample(androidx.palette.graphics.Palette.Swatch swatch) {
            super(swatch);
        }
    }
}
