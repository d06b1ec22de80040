package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class GroupView extends WidgetView {

    public GroupView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
