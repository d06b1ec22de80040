/*
 * Named shortcuts over ViewHolderUtils.put that store the previous handle and create the next one
 * as an ImageProxy, ViewProxy or TextProxy. prev is accepted as any ViewHolder and never checked;
 * only the return type changes between them. appendClick is bindClickIntent under another name.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class ViewProxyHelper {

    public static ImageProxy putFrameThenImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        // Example: putFrameThenImage(7, map, frame, rv, 8) stores frame under 7 and returns a new
        // ImageProxy for view 8.
        return ViewHolderUtils.put(prevId, map, prev, new ImageProxy(container, newId));
    }

    public static ViewProxy putImageThenGroup(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ViewProxy(container, newId));
    }

    public static ImageProxy putImageThenImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageProxy(container, newId));
    }

    public static TextProxy putImageThenText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextProxy(container, newId));
    }

    public static TextProxy putTextThenText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextProxy(container, newId));
    }

    public static ImageProxy putTextThenImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageProxy(container, newId));
    }

    public static Intent appendClick(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        // Returns a fresh empty intent for the next view, as ViewHolderUtils does.
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }
}
