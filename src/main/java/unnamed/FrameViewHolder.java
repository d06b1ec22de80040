/*
 * Adds nothing to ViewHolder; the constructor only forwards the views and the id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class FrameViewHolder extends ViewHolder {

    public FrameViewHolder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
