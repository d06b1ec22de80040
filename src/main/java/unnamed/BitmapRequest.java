/*
 * Wraps a Glide bitmap request builder in the app's RequestBuilder type and adds nothing else.
 */
package unnamed;

import android.graphics.Bitmap;

/** A {@link RequestBuilder} that gives a bitmap, as {@link ImageLoader#asBitmap()} returns. */
public class BitmapRequest extends RequestBuilder<Bitmap> {

    public BitmapRequest(com.bumptech.glide.RequestBuilder<Bitmap> request) {
        super(request);
    }
}
