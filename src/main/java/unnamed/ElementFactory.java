/*
 * Holds thin wrappers over ViewHolderUtils.put: each builds a new element on the container, passes
 * it to put with the previous handle and its id, and returns what put returns. The names say which
 * kind came before, but imageAfterRef, imageAfterText and imageAfterImage do the same thing.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class ElementFactory {

    public static ImageElement imageAfterRef(int prevId, Map map, ViewHolder prev, LayoutView container, int newId) {
        // ImageElement's LayoutView constructor takes the container's remoteViews, so the new
        // element writes into the same views as the container.
        return ViewHolderUtils.put(prevId, map, prev, new ImageElement(container, newId));
    }

    public static ShapeElement shapeAfterImage(int prevId, Map map, ViewHolder prev, LayoutView container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ShapeElement(container, newId));
    }

    public static ImageElement imageAfterText(int prevId, Map map, ViewHolder prev, LayoutView container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageElement(container, newId));
    }

    public static TextElement textAfterImage(int prevId, Map map, ViewHolder prev, LayoutView container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextElement(container, newId));
    }

    public static ImageElement imageAfterImage(int prevId, Map map, ViewHolder prev, LayoutView container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageElement(container, newId));
    }

    /**
     * Click binding is left wholly to ViewHolderUtils.bindClickIntent.
     */
    public static Intent appendClickIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }
}
