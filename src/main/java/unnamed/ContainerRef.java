/*
 * Its one constructor forwards the remote views and view ID.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ContainerRef extends ViewRef {

    public ContainerRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
