package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class ImageNode extends ViewNode {

    public ImageNode(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
