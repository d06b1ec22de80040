package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ClickLayoutRef extends ViewRef {

    public ClickLayoutRef(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public ClickLayoutRef(LayoutView layout, int viewId) {
        this(layout.remoteViews, viewId);
    }
}
