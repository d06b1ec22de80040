/*
 * Each builder makes one TextNode, LayoutNode or ImageNode on container at newId and hands it,
 * with prevId, map and prev, to ViewHolderUtils.put, returning that result typed as the new node;
 * bindClickIntent only forwards to ViewHolderUtils. A method's name decides nothing beyond the
 * node type: all the TextNode builders share one body, and so do the ImageNode builders and the
 * LayoutNode builders.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class NodeFactory {

    public static TextNode textNode(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextNode(container, newId));
    }

    public static TextNode textNodeAfterText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextNode(container, newId));
    }

    public static TextNode nextTextNode(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextNode(container, newId));
    }

    public static LayoutNode layoutNode(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new LayoutNode(container, newId));
    }

    /**
     * Same body as layoutNode; the after-image naming changes nothing that is built.
     */
    public static LayoutNode layoutNodeAfterImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new LayoutNode(container, newId));
    }

    public static ImageNode imageNode(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageNode(container, newId));
    }

    /**
     * Same body as textNode; the from and after naming does not change what is built.
     */
    public static TextNode textNodeFromImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextNode(container, newId));
    }

    public static TextNode textNodeAfterImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextNode(container, newId));
    }

    /**
     * Named for a frame, yet it builds an ImageNode exactly as imageNode does.
     */
    public static ImageNode frameNode(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageNode(container, newId));
    }

    public static ImageNode imageNodeAfterFrame(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageNode(container, newId));
    }

    public static ImageNode imageNodeAfterText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageNode(container, newId));
    }

    /**
     * Passes all three arguments through unchanged and returns the Intent from ViewHolderUtils as
     * it is.
     */
    public static Intent bindClickIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }
}
