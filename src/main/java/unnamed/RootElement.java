/*
 * Adds nothing to ViewElement; the constructor passes the remote views and view id up unchanged.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class RootElement extends ViewElement {

    public RootElement(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
