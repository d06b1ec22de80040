/*
 * Adds nothing to ViewNode; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextNode extends ViewNode {

    public TextNode(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
