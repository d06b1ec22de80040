/*
 * Passes its remote views and view id to WidgetView and adds nothing else.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextCell extends WidgetView {

    public TextCell(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
