/*
 * Forwards the context and launch string unchanged to AppLauncher.launch.
 */
package unnamed;

import android.content.Context;

/** Opens a launch target, as {@link AppLauncher}. */
public class Navigator {

    public static void open(Context context, String launch) {
        AppLauncher.launch(context, launch);
    }
}
