/*
 * Adds nothing to RemoteWidgetViews; the widget and layout id pass straight up.
 */
package unnamed;

/** The views of one widget render, as {@link BaseRemoteViews}. */
public class LayoutBinder extends RemoteWidgetViews {

    public LayoutBinder(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }
}
