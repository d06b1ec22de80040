/*
 * Returns a drawable for a resource id through the context's own getDrawable, with no caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Reads the app's resources. */
public class ResourceUtils {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
