/*
 * Adds nothing to ViewNode; both constructor arguments pass straight up.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class LayoutNode extends ViewNode {

    public LayoutNode(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
