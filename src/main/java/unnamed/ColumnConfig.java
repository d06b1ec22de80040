/*
 * Reads the column count, with 3 when unset.
 */
package unnamed;

/** Reads the quick-start list's number of columns. */
public class ColumnConfig {

    /**
     * The preference key the column count is stored under.
     */
    public static final String KEY = "columns";

    /** 3 when none is set. */
    public static int getColumns(WidgetConfig config) {
        return config.get(KEY, Integer.class, 3);
    }
}
