/*
 * Adds nothing to WidgetRemoteViews; it passes the widget and layout id through.
 */
package unnamed;

/** The views of one widget render, as {@link BaseRemoteViews}. */
public class RemoteViewsBuilder extends WidgetRemoteViews {

    public RemoteViewsBuilder(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
