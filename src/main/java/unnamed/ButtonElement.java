/*
 * Forwards the remote views and view ID to its parent, either given directly or taken from a
 * LayoutView.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ButtonElement extends ShapeElement {

    public ButtonElement(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public ButtonElement(LayoutView layout, int viewId) {
        this(layout.remoteViews, viewId);
    }
}
