/*
 * Scales by the smaller of the two ratios so the whole bitmap fits the size Glide asks for:
 * 400x200 into 100x100 becomes 100x50.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Scales the bitmap to fit inside the target size, as Glide's FitCenter. */
public class FitTransform extends BitmapTransform {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
