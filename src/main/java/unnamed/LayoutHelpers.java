/*
 * Each method makes a new handle of one type on container at newId and hands it, with prevId, map
 * and prev, to ViewHolderUtils.put, returning that call's result typed as the new handle. The
 * names differ more than the bodies: four methods build the same ImageViewRef.
 */
package unnamed;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class LayoutHelpers {

    public static ImageViewRef bindRootCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageViewRef(container, newId));
    }

    /**
     * Builds a plain ViewRef; ImageViewRef and LayoutRef both extend it.
     */
    public static ViewRef bindImageCreateGroup(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ViewRef(container, newId));
    }

    /**
     * The only method here whose new handle is a LayoutRef.
     */
    public static LayoutRef bindImageCreateLayout(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new LayoutRef(container, newId));
    }

    public static ImageViewRef bindLayoutCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageViewRef(container, newId));
    }

    /**
     * The only method here whose new handle is a TextViewRef.
     */
    public static TextViewRef bindImageCreateText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextViewRef(container, newId));
    }

    public static ImageViewRef bindTextCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageViewRef(container, newId));
    }

    public static ImageViewRef bindImageCreateImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageViewRef(container, newId));
    }
}
