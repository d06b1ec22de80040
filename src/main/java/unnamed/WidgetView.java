/*
 * Keeps the remote views it was made on in a public field, besides passing them to ViewHolder.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class WidgetView extends ViewHolder {

    public final BaseRemoteViews views;

    public WidgetView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
        this.views = remoteViews;
    }
}
