/*
 * Reads the author_gravity integer from the config; with Gravity.RIGHT as the default, the line is
 * aligned right when nothing is set.
 */
package unnamed;

import android.view.Gravity;

/** The source line's alignment: Gravity.LEFT, CENTER or RIGHT. */
public class AuthorGravitySetting {

    public static final String KEY = "author_gravity";

    public static int get(WidgetConfig config) {
        return config.get(KEY, Integer.class, Gravity.RIGHT);
    }
}
