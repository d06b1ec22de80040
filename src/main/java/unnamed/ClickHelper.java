/*
 * Wires a view's taps to the widget's click hook.
 */
package unnamed;

import android.content.Intent;

/** Click wiring shared by several widgets. */
public class ClickHelper {

    /** A tap on the view reaches the widget's click hook with no extras. */
    public static void setDefaultClick(BaseRemoteViews remoteViews, int viewId) {
        // An empty Intent carries no action or extras, so the hook cannot tell which view was
        // tapped.
        remoteViews.setClickIntent(viewId, new Intent());
    }
}
