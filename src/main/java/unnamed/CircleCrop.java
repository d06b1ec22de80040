/*
 * Crops a bitmap to a circle of the target size, taking its output bitmap from Glide's pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Crops the bitmap to a circle that fills the target size, as Glide's CircleCrop. */
public class CircleCrop extends BitmapTransform {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The corners outside the circle come out transparent.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }
}
