/*
 * Crops a bitmap to exactly the target size, taking its output bitmap from Glide's pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Crops the bitmap to fill the target size, as Glide's CenterCrop. */
public class CenterCropTransform extends BitmapTransform {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Scales to cover the target size and cuts off the overflow around the centre.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }
}
