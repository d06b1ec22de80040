/*
 * Wraps androidx's colour palette so the rest of the app sees only this type. Builder takes a
 * bitmap and an optional region, and generate() runs the extraction and wraps the result. Each
 * getter turns androidx swatches into Swatch objects whose colours are copied into fields when
 * they are built.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** The colours picked from a bitmap: androidx Palette under the app's names. */
public class Palette {

    /**
     * Every query reads from this generated palette, which is never replaced after construction.
     */
    protected final androidx.palette.graphics.Palette palette;

    protected Palette(androidx.palette.graphics.Palette palette) {
        this.palette = palette;
    }

    /**
     * Each named getter returns null when the image gave no swatch of that kind, because Swatch.of
     * passes null through; callers must check.
     */
    public Swatch getVibrantSwatch() {
        return Swatch.of(palette.getVibrantSwatch());
    }

    public Swatch getLightVibrantSwatch() {
        return Swatch.of(palette.getLightVibrantSwatch());
    }

    public Swatch getDarkVibrantSwatch() {
        return Swatch.of(palette.getDarkVibrantSwatch());
    }

    public Swatch getMutedSwatch() {
        return Swatch.of(palette.getMutedSwatch());
    }

    public Swatch getLightMutedSwatch() {
        return Swatch.of(palette.getLightMutedSwatch());
    }

    public Swatch getDarkMutedSwatch() {
        return Swatch.of(palette.getDarkMutedSwatch());
    }

    /**
     * Returns a fresh list on each call. Every swatch androidx found is wrapped directly, so no
     * entry is null, and an image with no swatches gives an empty list.
     */
    public List<Swatch> getSwatches() {
        List<Swatch> swatches = new ArrayList<>();
        for (androidx.palette.graphics.Palette.Swatch s : palette.getSwatches()) {
            swatches.add(new Swatch(s));
        }
        return swatches;
    }

    public int getDominantColor(int defaultColor) {
        return palette.getDominantColor(defaultColor);
    }

    /** Builds a {@link Palette} from a bitmap, as androidx's Palette.Builder. */
    public static class Builder {

        protected final androidx.palette.graphics.Palette.Builder builder;

        public Builder(Bitmap bitmap) {
            builder = new androidx.palette.graphics.Palette.Builder(bitmap);
        }

        public Builder setRegion(int left, int top, int right, int bottom) {
            // The region goes to androidx and limits which pixels are sampled, so it must be set
            // before generate().
            builder.setRegion(left, top, right, bottom);
            return this;
        }

        public Palette generate() {
            return new Palette(builder.generate());
        }
    }

    /** One colour of a palette with its text colours, all filled at once. */
    public static class Swatch {

        public final int rgb;
        public final int titleTextColor;
        public final int bodyTextColor;
        private final androidx.palette.graphics.Palette.Swatch swatch;

        public Swatch(androidx.palette.graphics.Palette.Swatch swatch) {
            this.swatch = swatch;
            // The title and body colours are read here, so the public fields are ready at once and
            // ensureTextColors has nothing left to do.
            rgb = swatch.getRgb();
            titleTextColor = swatch.getTitleTextColor();
            bodyTextColor = swatch.getBodyTextColor();
        }

        static Swatch of(androidx.palette.graphics.Palette.Swatch swatch) {
            return swatch == null ? null : new Swatch(swatch);
        }

        public float[] getHsl() {
            // HSL comes live from the wrapped swatch, unlike rgb and the text colours, which are
            // copies.
            return swatch.getHsl();
        }

        /** Nothing to do: the text colours are filled in the constructor. */
        public void ensureTextColors() {
        }
    }
}
