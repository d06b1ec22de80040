/*
 * Adds nothing to ViewRef; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextRef extends ViewRef {

    public TextRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
