/*
 * Its one constructor forwards the remote views and view ID.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ContainerProxy extends ViewProxy {

    public ContainerProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
