/*
 * Adds nothing to ViewHolder; the constructor passes the views and id on.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageProvider extends ViewHolder {

    public ImageProvider(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
