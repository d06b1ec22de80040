/*
 * Adds nothing to WidgetRemoteViews; one constructor also forwards a collection item position, and
 * the other forwards none.
 */
package unnamed;

/** The views of one widget render, or of one item of its collection. */
public class LayoutViews extends WidgetRemoteViews {

    public LayoutViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }

    public LayoutViews(BaseWidget widget, int layoutId, int position) {
        super(widget, layoutId, position);
    }
}
