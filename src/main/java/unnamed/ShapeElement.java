/*
 * Adds no behaviour to ViewElement, only a second way to construct it.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ShapeElement extends ViewElement {

    public ShapeElement(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /**
     * Takes the layout's remoteViews, so the handle targets the same remote views as the layout.
     */
    public ShapeElement(LayoutView layout, int viewId) {
        this(layout.remoteViews, viewId);
    }
}
