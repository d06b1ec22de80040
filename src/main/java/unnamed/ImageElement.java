/*
 * Adds nothing to ViewElement beyond a constructor that takes a LayoutView.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageElement extends ViewElement {

    public ImageElement(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public ImageElement(LayoutView layout, int viewId) {
        // Uses the layout's remoteViews, so the handle writes into the same views as that layout.
        this(layout.remoteViews, viewId);
    }
}
