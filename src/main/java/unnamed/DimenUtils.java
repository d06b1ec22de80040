/*
 * Delegates to DisplayUtils.dp2px, so the rounding rule there applies here too.
 */
package unnamed;

import android.content.Context;

/** dp to px, as {@link DisplayUtils}. */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
