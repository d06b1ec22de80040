/*
 * Shortcuts over ViewHolderUtils for a render's handle chain: each putThen method stores the
 * previous handle in the map and returns a fresh handle of its own kind. It also binds or clears a
 * view's click and reads the current time.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class ViewBinder {

    public static SimpleView putThenSimpleView(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        // prev is stored under prevId; the new handle goes into the map only when a later call
        // passes it as prev.
        return ViewHolderUtils.put(prevId, map, prev, new SimpleView(container, newId));
    }

    public static GroupView putThenGroupView(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new GroupView(container, newId));
    }

    public static TextCell putThenTextCell(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextCell(container, newId));
    }

    public static Intent bindClickIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }

    public static void disableClick(BaseRemoteViews remoteViews, int viewId) {
        remoteViews.setOnClickPendingIntent(viewId, null);
    }

    public static long now() {
        return TimeSource.currentTime();
    }
}
