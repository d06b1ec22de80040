/*
 * Adds nothing to WidgetView; it is another name for a handle on one view.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ProgressView extends WidgetView {

    public ProgressView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
