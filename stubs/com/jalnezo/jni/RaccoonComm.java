package com.jalnezo.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the maker's native library. Its set-up calls do nothing here; getGrey computes the
 * grey level for real.
 */
public class RaccoonComm {

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
    }

    /**
     * The mean luma (0-255) of the bitmap's pixels that are not fully transparent, read from a copy
     * whose longer side is at most 100 px; 128 for null or when no pixel shows.
     */
    public static int getGrey(Bitmap bitmap) {
        if (bitmap == null) {
            return 128;
        }
        float scale = Math.min(1f, 100f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        long sum = 0;
        int count = 0;
        int[] pixels = new int[small.getWidth() * small.getHeight()];
        small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0) {
                sum += (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
                count++;
            }
        }
        return count == 0 ? 128 : (int) (sum / count);
    }
}
