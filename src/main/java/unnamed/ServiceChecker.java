/*
 * Adds no logic of its own: the check is answered by ServiceUtils.isServiceEnabled.
 */
package unnamed;

import android.content.Context;

/** Notification access of a listener service, as {@link ServiceUtils}. */
public class ServiceChecker {

    public static boolean isServiceEnabled(Context context, Class<?> service) {
        return ServiceUtils.isServiceEnabled(context, service);
    }
}
