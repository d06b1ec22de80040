/*
 * Adds nothing to ViewProxy; it only passes the remote views and the view id through.
 */
package unnamed;

/** A handle on one view, as {@link ViewHolder}. */
public class AnalogClockProxy extends ViewProxy {

    public AnalogClockProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
