/*
 * Delegates to DrawableUtils.toBitmap, so null gives null and a BitmapDrawable yields its bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** A drawable as a bitmap, as {@link DrawableUtils}. */
public class DrawableBitmaps {

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableUtils.toBitmap(drawable);
    }
}
