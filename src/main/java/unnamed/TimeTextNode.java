/*
 * Adds nothing to TextNode; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TimeTextNode extends TextNode {

    public TimeTextNode(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
