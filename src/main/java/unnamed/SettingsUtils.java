/*
 * Launches whichever system screen handles a given intent action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Opens a system settings screen. */
public class SettingsUtils {

    /** Starts the screen of that settings action in a new task. */
    public static void openSettings(Context context, String action) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // screen. If no app handles the action, startActivity throws ActivityNotFoundException to
        // the caller.
        context.startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
