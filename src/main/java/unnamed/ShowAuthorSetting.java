/*
 * Reads one boolean under the "show_author" key; when unset it is true.
 */
package unnamed;

/** Whether the sentence widget shows its source line. */
public class ShowAuthorSetting {

    public static final String KEY = "show_author";

    public static boolean get(WidgetConfig config) {
        return config.get(KEY, Boolean.class, true);
    }
}
