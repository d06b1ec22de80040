/*
 * Adds nothing to WidgetView; the constructor passes the views and id on.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class FrameView extends WidgetView {

    public FrameView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
