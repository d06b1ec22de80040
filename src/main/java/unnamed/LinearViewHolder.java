/*
 * Adds nothing to ViewHolder; the views and id pass straight to it.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class LinearViewHolder extends ViewHolder {

    public LinearViewHolder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
