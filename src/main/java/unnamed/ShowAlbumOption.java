/*
 * Reads one boolean under the "show_album" key, falling back to the caller's default.
 */
package unnamed;

/** Reads whether the music widget shows the cover. */
public class ShowAlbumOption {

    public static final String KEY = "show_album";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
