/*
 * Reads the system's secure setting that lists the enabled notification listeners. It checks
 * whether the given service class of this app's package is among them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

/** Whether the user has granted notification access to one of the app's listener services. */
public class ServiceUtils {

    /** True when the service is among the system's enabled notification listeners. */
    public static boolean isServiceEnabled(Context context, Class<?> service) {
        // The setting holds flattened component names separated by colons.
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The value is null when the setting has no value, which counts as not enabled.
        if (enabled == null) {
            return false;
        }
        ComponentName component = new ComponentName(context, service);
        for (String name : enabled.split(":")) {
            // Compares parsed ComponentName objects rather than strings, so short and full
            // class-name forms both match. A malformed entry parses to null, which never equals
            // the component.
            if (component.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the same result as isServiceEnabled under another name.
     */
    public static boolean isEnabled(Context context, Class<?> service) {
        return isServiceEnabled(context, service);
    }
}
