/*
 * Follows the same pattern for the proxy handles. Each method builds an ImageViewProxy,
 * LayoutProxy or TextViewProxy on the container and newId. It hands the new proxy to
 * ViewHolderUtils.put with prevId, the map and the previous handle, and returns the result typed
 * as that proxy.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class ProxyViewHelper {

    /**
     * putLayoutThenImage and putImageThenImage run identical code; the name only records the kind
     * of the handle that comes before.
     */
    public static ImageViewProxy putLayoutThenImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageViewProxy(container, newId));
    }

    public static LayoutProxy putImageThenLayout(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new LayoutProxy(container, newId));
    }

    public static ImageViewProxy putImageThenImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageViewProxy(container, newId));
    }

    public static TextViewProxy putImageThenText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextViewProxy(container, newId));
    }

    public static TextViewProxy putTextThenText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextViewProxy(container, newId));
    }

    /**
     * Forwards to ViewHolderUtils.bindClickIntent and returns its intent.
     */
    public static Intent fillInThenNewIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }
}
