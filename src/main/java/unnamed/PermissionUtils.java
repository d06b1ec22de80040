/*
 * Tells whether the given listener service is enabled, by delegating to ServiceUtils with the same
 * context and class.
 */
package unnamed;

import android.content.Context;

/** Notification access of a listener service, as {@link ServiceUtils}. */
public class PermissionUtils {

    public static boolean isListenerEnabled(Context context, Class<?> service) {
        return ServiceUtils.isServiceEnabled(context, service);
    }
}
