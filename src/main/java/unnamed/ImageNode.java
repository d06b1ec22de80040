/*
 * Adds to ViewNode a blocking image load with a resource placeholder as fallback.
 */
package unnamed;

import android.text.TextUtils;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageNode extends ViewNode {

    public ImageNode(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /** Shows the image at that URL or path, or the placeholder when none is set or it fails to load. */
    public void loadImage(String urlOrPath, int placeholderRes) {
        try {
            if (!TextUtils.isEmpty(urlOrPath)) {
                // submit().get() blocks until Glide delivers the full-size bitmap, so this must
                // run off the main thread, where Glide's get throws.
                setImageBitmap(ImageLoader.with(remoteViews.context).asBitmap().load(urlOrPath).submit().get());
                return;
            }
        } catch (Exception e) {
            LogUtils.e("loadImage " + urlOrPath + ": " + e.getMessage());
        }
        // Reached when the path is empty or loading threw; a failure is logged, not rethrown.
        setImageResource(placeholderRes);
    }
}
