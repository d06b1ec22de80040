/*
 * Creates a fresh WidgetRemoteViews for each instance and gives the handle View.NO_ID rather than
 * a view id.
 */
package unnamed;

import android.view.View;

/** The root of a new widget render: a handle whose views are a new {@link WidgetRemoteViews}. */
public class LayoutView extends WidgetView {

    public LayoutView(BaseWidget widget, int layoutId) {
        super(new WidgetRemoteViews(widget, layoutId), View.NO_ID);
    }
}
