/*
 * Sends the user to the system's notification-listener settings and closes the host page at once,
 * so the page shows nothing of its own.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** Asks for notification access: opens the system's notification-listener settings. */
public class NotificationAccessFunction extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        // Finishing right after the start leaves only the settings screen open.
        activity.finish();
    }
}
