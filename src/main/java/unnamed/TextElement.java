/*
 * Adds nothing to ViewElement but a second constructor that takes the remote views from a
 * LayoutView.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextElement extends ViewElement {

    public TextElement(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public TextElement(LayoutView layout, int viewId) {
        this(layout.remoteViews, viewId);
    }
}
