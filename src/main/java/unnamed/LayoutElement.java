/*
 * Adds nothing to ViewElement; both constructor arguments pass straight up.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class LayoutElement extends ViewElement {

    public LayoutElement(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
