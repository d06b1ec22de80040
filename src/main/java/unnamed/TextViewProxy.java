package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class TextViewProxy extends ViewProxy {

    public TextViewProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
