/*
 * Reads a time widget's progress-bar colour from its settings, with a fixed default colour.
 */
package unnamed;

/** The colour of a time widget's progress bar. */
public class ProgressSettings {

    public static final String KEY = "progress_color";

    public static int getProgressColor(WidgetSettings settings) {
        return settings.get(KEY, Integer.class, 0xFFFF8A80);
    }
}
