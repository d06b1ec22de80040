/*
 * Adds nothing to ViewProxy; both constructor arguments pass straight up.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageViewProxy extends ViewProxy {

    public ImageViewProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
