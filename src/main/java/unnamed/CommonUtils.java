/*
 * Forwards launching to AppLauncher and dp conversion to DisplayUtils.
 */
package unnamed;

import android.content.Context;

/** Launching and dp, as {@link AppLauncher} and {@link DisplayUtils}. */
public class CommonUtils {

    public static void launchApp(Context context, String launch) {
        AppLauncher.launch(context, launch);
    }

    public static int dpToPx(Context context, float dp) {
        // The result is whole pixels, as DisplayUtils.dp2px returns.
        return DisplayUtils.dp2px(context, dp);
    }
}
