/*
 * Adds nothing to BaseRemoteViews; its constructor passes the layout and position straight
 * through.
 */
package unnamed;

/** The views of one widget render, as {@link BaseRemoteViews}. */
public class BaseWidgetViews extends BaseRemoteViews {

    protected BaseWidgetViews(BaseWidget widget, int layoutId, int position) {
        super(widget, layoutId, position);
    }
}
