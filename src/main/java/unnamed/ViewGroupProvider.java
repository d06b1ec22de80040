/*
 * Adds nothing to ViewHolder; it only passes on the remote views and view id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ViewGroupProvider extends ViewHolder {

    public ViewGroupProvider(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
