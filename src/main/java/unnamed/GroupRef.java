package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class GroupRef extends ViewRef {

    public GroupRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
