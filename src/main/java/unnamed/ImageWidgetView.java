/*
 * Adds nothing to WidgetView; its constructor forwards the views and id.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageWidgetView extends WidgetView {

    public ImageWidgetView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
