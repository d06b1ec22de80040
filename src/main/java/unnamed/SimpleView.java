/*
 * Adds nothing to WidgetView; the constructor passes the remote views and view id up unchanged.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class SimpleView extends WidgetView {

    public SimpleView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
