/*
 * Adds nothing to ViewHolder; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextViewHolder extends ViewHolder {

    public TextViewHolder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
