/*
 * Accepts regular files whose name starts with music_art_ and skips directories; a single shared
 * instance is used.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The cover art files of the music widgets' cache. */
public class ArtCacheFilter implements FileFilter {

    public static final ArtCacheFilter INSTANCE = new ArtCacheFilter();

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().startsWith("music_art_");
    }
}
