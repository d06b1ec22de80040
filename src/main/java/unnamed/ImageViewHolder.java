/*
 * Adds nothing to ViewHolder; the views and id pass straight up.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageViewHolder extends ViewHolder {

    public ImageViewHolder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
