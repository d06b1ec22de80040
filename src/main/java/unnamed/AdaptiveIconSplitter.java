/*
 * Renders the background and foreground layers of an adaptive icon into separate ARGB bitmaps.
 * setDrawable must be called first, because both getters read the stored icon.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/** The two layers of an adaptive icon, each drawn whole into a bitmap. */
public class AdaptiveIconSplitter {

    private AdaptiveIconDrawable icon;

    /** An {@link AdaptiveIconDrawable}. */
    public void setDrawable(Drawable drawable) {
        // Any drawable that is not an AdaptiveIconDrawable throws ClassCastException here.
        icon = (AdaptiveIconDrawable) drawable;
    }

    public Bitmap getBackgroundBitmap() {
        return draw(icon.getBackground());
    }

    public Bitmap getForegroundBitmap() {
        return draw(icon.getForeground());
    }

    /** The layer at its own size, else at the 108 dp of an adaptive icon layer; null for none. */
    private static Bitmap draw(Drawable layer) {
        if (layer == null) {
            return null;
        }
        // A layer with no intrinsic size (reported as -1) falls back to 108 dp in device pixels,
        // for example 324 px at density 3.
        int full = Math.round(108 * Resources.getSystem().getDisplayMetrics().density);
        int w = layer.getIntrinsicWidth() > 0 ? layer.getIntrinsicWidth() : full;
        int h = layer.getIntrinsicHeight() > 0 ? layer.getIntrinsicHeight() : full;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw, or the layer draws into empty bounds.
        layer.setBounds(0, 0, w, h);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }
}
