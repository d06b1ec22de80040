/*
 * Fetches the saved KEY integer from the config, returning def when none is stored.
 */
package unnamed;

/** Reads the item size: the icons' padding in the quick-start list, the tiles' text size in the panel. */
public class ItemSizeConfig {

    public static final String KEY = "item_size";

    public static int get(WidgetConfig config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
