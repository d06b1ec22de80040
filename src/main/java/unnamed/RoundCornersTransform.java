/*
 * Hands the whole rounding job to Glide's TransformationUtils, drawing the output from the bitmap
 * pool it is given.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Rounds the bitmap's corners by a radius in px (more than 0), as Glide's RoundedCorners. */
public class RoundCornersTransform extends BitmapTransform {

    public RoundCornersTransform(int radius) {
        super(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the inherited param as the radius. The requested output width and height are
        // ignored, so the target size has no effect on the result.
        return TransformationUtils.roundedCorners(pool, toTransform, param);
    }
}
