/*
 * Adds nothing to WidgetRemoteViews; the widget and layout id pass straight up.
 */
package unnamed;

/** The views of one widget render, as {@link BaseRemoteViews}. */
public class LayoutRemoteViews extends WidgetRemoteViews {

    public LayoutRemoteViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
