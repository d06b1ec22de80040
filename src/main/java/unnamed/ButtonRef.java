/*
 * Its one constructor forwards the remote views and view ID.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ButtonRef extends ViewRef {

    public ButtonRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
