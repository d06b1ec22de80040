/*
 * Adds nothing to ViewHolder; the constructor passes the remote views and view id up unchanged.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class RootProvider extends ViewHolder {

    public RootProvider(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
