/*
 * Builds a render's view handles as a chain: each put call stores the handle just finished in a
 * map and hands back the next one, so the map holds every handle except the last until that one is
 * put too. bindClickIntent likewise sets a view's click and returns a blank intent for the next
 * view.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** The chain in which a widget's render keeps its view handles: put one, make the next. */
public class ViewHolderUtils {

    /** Puts prev in the map under prevId and returns next. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewHolder> T put(int prevId, Map map, ViewHolder prev, T next) {
        // A repeated prevId replaces the earlier handle, as Map.put does.
        map.put(prevId, prev);
        return next;
    }

    /** Sets the click intent on the view and returns a new intent for the next one. */
    public static Intent bindClickIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        remoteViews.setClickIntent(viewId, fillIn);
        // The next view starts from an empty Intent, not from the one just bound.
        return new Intent();
    }

    public static TextViewHolder putAndCreateText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return put(prevId, map, prev, new TextViewHolder(container, newId));
    }

    public static TextViewHolder putTextAndCreateText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        // Does the same as putAndCreateText.
        return put(prevId, map, prev, new TextViewHolder(container, newId));
    }
}
