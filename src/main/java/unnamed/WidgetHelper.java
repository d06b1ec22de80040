/*
 * Chains view handles over one BaseRemoteViews: each put method hands the previous handle and its
 * id to ViewHolderUtils.put along with a new handle on the same container and id, and returns what
 * that call returns. The method names only say which kinds of handle come before and after; in the
 * code the sole difference is the type of the new handle.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonParseException;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class WidgetHelper {

    public static ImageRef putContainerAndCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageRef(container, newId));
    }

    public static GroupRef putImageAndCreateView(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new GroupRef(container, newId));
    }

    public static ClickLayoutRef putImageAndCreateClickLayout(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ClickLayoutRef(container, newId));
    }

    public static ImageRef putClickLayoutAndCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        // Same body as putContainerAndCreateImage and putTextAndCreateImage; only the kind of prev
        // differs, and only by name.
        return ViewHolderUtils.put(prevId, map, prev, new ImageRef(container, newId));
    }

    public static TextRef putImageAndCreateText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextRef(container, newId));
    }

    public static ImageRef putTextAndCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageRef(container, newId));
    }

    public static Intent setClickIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }

    /** The JSON as that type; null when it is not valid. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only a JsonParseException, which covers malformed JSON, becomes null; unlike
            // WidgetConfig.get there is no default to fall back on.
            return WidgetConfig.GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
