/*
 * A handle that also exposes its remote views as a WidgetRemoteViews when they are one.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ViewRef extends ViewHolder {

    public final WidgetRemoteViews views;

    public ViewRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
        // views is null when the remote views are some other BaseRemoteViews, so callers must
        // check before using it.
        this.views = remoteViews instanceof WidgetRemoteViews ? (WidgetRemoteViews) remoteViews : null;
    }

    public ViewRef(LayoutView layout, int viewId) {
        this(layout.remoteViews, viewId);
    }
}
