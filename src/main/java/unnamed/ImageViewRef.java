/*
 * Adds nothing to ViewRef; both constructor arguments pass straight up.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageViewRef extends ViewRef {

    public ImageViewRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
