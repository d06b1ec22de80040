/*
 * Adds nothing to ViewHolder; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextViewProvider extends ViewHolder {

    public TextViewProvider(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
