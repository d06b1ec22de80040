/*
 * Only shrinks: a bitmap already within param px on its longer side comes back untouched, and a
 * larger one goes through Glide's fitCenter.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Scales the bitmap down, keeping its shape, so that its longer side is at most a size in px. */
public class DownscaleTransform extends BitmapTransform {

    public DownscaleTransform(int maxSize) {
        super(maxSize);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (Math.max(toTransform.getWidth(), toTransform.getHeight()) <= param) {
            return toTransform;
        }
        // Fitting into a param x param square keeps the shape and ignores the requested output
        // size: with param 500, a 2000x1000 bitmap becomes 500x250.
        return TransformationUtils.fitCenter(pool, toTransform, param, param);
    }
}
