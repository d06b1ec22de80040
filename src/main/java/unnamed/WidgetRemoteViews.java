/*
 * Adds no behaviour to WidgetViews; both constructors leave every music view handle null, since
 * only the LayoutBinder constructor sets them.
 */
package unnamed;

/** The views of one widget render, as {@link BaseRemoteViews}. */
public class WidgetRemoteViews extends WidgetViews {

    public WidgetRemoteViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }

    protected WidgetRemoteViews(BaseWidget widget, int layoutId, int position) {
        super(widget, layoutId, position);
    }
}
