package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** A bitmap transformation that {@link RequestBuilder#transform} takes. */
public interface ImageTransform extends Transformation<Bitmap> {
}
