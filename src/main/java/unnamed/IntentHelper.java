/*
 * Thin entry points onto SettingsUtils.openSettings: one passes any settings action string
 * through, the other always opens the system date and time settings.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Opens system settings screens, as {@link SettingsUtils}. */
public class IntentHelper {

    public static void openSettingsAction(Context context, String action) {
        SettingsUtils.openSettings(context, action);
    }

    public static void openDateSettings(Context context) {
        SettingsUtils.openSettings(context, Settings.ACTION_DATE_SETTINGS);
    }
}
