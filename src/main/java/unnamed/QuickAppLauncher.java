/*
 * Opens a shortcut by passing its launch string to AppLauncher.
 */
package unnamed;

import android.content.Context;

/** Opens a quick-start shortcut. */
public class QuickAppLauncher {

    public static void launch(Context context, QuickApp app) {
        AppLauncher.launch(context, app.launch);
    }
}
