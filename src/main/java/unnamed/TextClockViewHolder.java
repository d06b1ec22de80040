/*
 * Adds nothing to TextViewHolder; the constructor only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextClockViewHolder extends TextViewHolder {

    public TextClockViewHolder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
