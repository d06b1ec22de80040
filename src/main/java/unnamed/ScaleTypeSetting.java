/*
 * Reads one integer setting, with centre crop as the default.
 */
package unnamed;

import android.widget.ImageView;

/** Reads how the picture is scaled: an ImageView.ScaleType ordinal, centre crop by default. */
public class ScaleTypeSetting {

    public static final String KEY = "scale_type";

    public static int get(WidgetConfig config) {
        // The default is an ordinal, so a stored value is an index into
        // ImageView.ScaleType.values(), not a name.
        return config.get(KEY, Integer.class, ImageView.ScaleType.CENTER_CROP.ordinal());
    }
}
