/*
 * Adds nothing to ViewProxy; the constructor passes the views and id on.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageProxy extends ViewProxy {

    public ImageProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
