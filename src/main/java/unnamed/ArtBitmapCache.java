/*
 * Holds up to eight bitmaps, counted by entry, and evicts the least recently used one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Cover art in memory, by the path of its cache file. */
public class ArtBitmapCache {

    public static final LruCache<String, Bitmap> bitmaps = new LruCache<>(8);
}
