/*
 * Reads the sentence alignment, centred when none is set.
 */
package unnamed;

import android.view.Gravity;

/** The sentence line's alignment: Gravity.LEFT, CENTER or RIGHT. */
public class ContentGravitySetting {

    public static final String KEY = "content_gravity";

    public static int get(WidgetConfig config) {
        return config.get(KEY, Integer.class, Gravity.CENTER);
    }
}
