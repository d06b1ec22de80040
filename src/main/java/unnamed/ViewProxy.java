/*
 * Like ViewHolder, plus one more field, views, that holds the same remote views.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ViewProxy extends ViewHolder {

    public final BaseRemoteViews views;

    public ViewProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
        this.views = remoteViews;
    }
}
