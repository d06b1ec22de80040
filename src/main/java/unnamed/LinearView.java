/*
 * Adds nothing to WidgetView; both constructor arguments pass straight up.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class LinearView extends WidgetView {

    public LinearView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
