/*
 * Adds nothing to ViewProxy; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextProxy extends ViewProxy {

    public TextProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
