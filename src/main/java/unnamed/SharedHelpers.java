/*
 * Delegates to ViewHolderUtils: the two put methods build a new ImageWidgetView and hand it to
 * ViewHolderUtils.put.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class SharedHelpers {

    /**
     * Both put methods have the same body: the new handle uses container and newId, and prevId,
     * map and prev go to ViewHolderUtils.put as given.
     */
    public static ImageWidgetView putContainerAndNewImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageWidgetView(container, newId));
    }

    public static ImageWidgetView putImageAndNewImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageWidgetView(container, newId));
    }

    /**
     * Only delegates to ViewHolderUtils.bindClickIntent and returns its result.
     */
    public static Intent fillInAndNext(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }
}
