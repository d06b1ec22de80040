/*
 * Gives ViewHolderUtils.put typed entry points. Each method builds a new handle of the kind in its
 * name on the container and newId, and passes it to put with prevId, the map and the previous
 * handle. It then returns what put returns, typed as that kind.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** Puts a view handle in the map and makes the next one; see {@link ViewHolderUtils}. */
public class ProviderHelper {

    /**
     * The previous handle's kind in the name does not change what runs. putRootNextImage,
     * putContainerNextImage, putTextNextImage and putImageNextImage all build the same
     * ImageProvider.
     */
    public static ImageProvider putRootNextImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageProvider(container, newId));
    }

    public static ViewGroupProvider putImageNextGroup(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ViewGroupProvider(container, newId));
    }

    public static ContainerProvider putImageNextContainer(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ContainerProvider(container, newId));
    }

    public static ImageProvider putContainerNextImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageProvider(container, newId));
    }

    public static TextViewProvider putImageNextText(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new TextViewProvider(container, newId));
    }

    public static ImageProvider putTextNextImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageProvider(container, newId));
    }

    public static ImageProvider putImageNextImage(int prevId, Map map, ViewHolder prev, BaseRemoteViews container, int newId) {
        return ViewHolderUtils.put(prevId, map, prev, new ImageProvider(container, newId));
    }

    /**
     * Returns whatever ViewHolderUtils.bindClickIntent gives for this view and fill-in intent.
     */
    public static Intent applyClickIntent(BaseRemoteViews remoteViews, int viewId, Intent fillIn) {
        return ViewHolderUtils.bindClickIntent(remoteViews, viewId, fillIn);
    }
}
