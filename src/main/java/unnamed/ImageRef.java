/*
 * Adds nothing to ViewRef; the constructor passes the views and id on.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageRef extends ViewRef {

    public ImageRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
