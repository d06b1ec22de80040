/*
 * Adds nothing to ViewNode; the constructor passes the views and id on.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class FrameNode extends ViewNode {

    public FrameNode(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
