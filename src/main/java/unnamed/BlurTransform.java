/*
 * Blurs a bitmap for Glide in two passes. The first pass runs along each row into a scratch array,
 * and the second runs down each column back into the pixel array. The result is then copied into a
 * pooled bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Blurs the bitmap with a stack blur of a radius in px: each pixel becomes the mean of its
 * neighbours within the radius, weighted radius + 1 - distance, edges repeated. Any radius works.
 */
public class BlurTransform extends BitmapTransform {

    public BlurTransform(int radius) {
        super(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A radius below 1 returns the input bitmap itself.
        if (param < 1) {
            return toTransform;
        }
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        int[] rows = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two arrays are needed because each pass reads neighbours of the pixel it writes; the
        // second pass walks columns with a step of w.
        for (int y = 0; y < h; y++) {
            blurLine(pixels, rows, y * w, 1, w, param);
        }
        for (int x = 0; x < w; x++) {
            blurLine(rows, pixels, x, w, h, param);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        result.setHasAlpha(toTransform.hasAlpha());
        return result;
    }

    /** Blurs the n pixels at start, start + step, ... of src into the same places of dst. */
    private static void blurLine(int[] src, int[] dst, int start, int step, int n, int r) {
        // The triangle weights sum to (r + 1)^2. For r = 1 they are 1, 2, 1 and div is 4, so
        // channel values 0, 8, 0 give 4 in the middle. At position 0, with the edge value
        // repeated, they give (0 + 0 + 8) / 4 = 2.
        long div = (long) (r + 1) * (r + 1);
        long[] sum = new long[4];
        long[] in = new long[4];
        long[] out = new long[4];
        for (int i = -r; i <= r; i++) {
            add(sum, src[start + clamp(i, n) * step], r + 1 - Math.abs(i));
            add(i <= 0 ? out : in, src[start + clamp(i, n) * step], 1);
        }
        // in now holds pixels 1 to r + 1 and out holds pixels -r to 0, clamped to the line.
        add(in, src[start + clamp(r + 1, n) * step], 1);
        for (int x = 0; x < n; x++) {
            int color = 0;
            for (int c = 0; c < 4; c++) {
                // Channel 0 is alpha and channel 3 is blue; each mean fits in 0-255, so shifting
                // it back rebuilds the ARGB int.
                color |= (int) (sum[c] / div) << (24 - 8 * c);
                // Moving right adds the incoming half (x+1 .. x+r+1) and drops the outgoing one.
                sum[c] += in[c] - out[c];
            }
            dst[start + x * step] = color;
            int next = src[start + clamp(x + 1, n) * step];
            // Slides both halves one pixel: in gains x + r + 2 and loses x + 1, which moves into
            // out, and out loses x - r.
            add(in, src[start + clamp(x + r + 2, n) * step], 1);
            add(in, next, -1);
            add(out, next, 1);
            add(out, src[start + clamp(x - r, n) * step], -1);
        }
    }

    private static void add(long[] sums, int color, int weight) {
        for (int c = 0; c < 4; c++) {
            sums[c] += (long) ((color >>> (24 - 8 * c)) & 0xff) * weight;
        }
    }

    private static int clamp(int i, int n) {
        return Math.max(0, Math.min(n - 1, i));
    }
}
