/*
 * Adds nothing to ViewRef; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextViewRef extends ViewRef {

    public TextViewRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
