/*
 * Turns a launch string into an intent and starts it. intentFor chooses the kind of target from
 * the characters in the string, and launch adds FLAG_ACTIVITY_NEW_TASK, logs failures and falls
 * back to a toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.xxxlin.core.utils.ToastUtils;

import java.net.URISyntaxException;

/** Opens what a widget's "launch" setting names: a package, a "package/class" component or a URI. */
public class AppLauncher {

    /** Starts it in a new task; a toast tells when there is nothing to start. */
    public static void launch(Context context, String launch) {
        try {
            Intent intent = intentFor(context, launch);
            if (intent != null) {
                // NEW_TASK is needed because the context may not be an activity, for example the
                // application or a widget's context.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        } catch (URISyntaxException | ActivityNotFoundException | SecurityException e) {
            LogUtils.e("launch " + launch + ": " + e.getMessage());
        }
        // Reached both when intentFor returns null and after a caught exception, so every failure
        // ends in the same toast.
        ToastUtils.show("无法打开：" + launch, Toast.LENGTH_SHORT);
    }

    public static void launchApp(Context context, String launch) {
        launch(context, launch);
    }

    /** The intent for the target; null for a package that has no launcher activity. */
    public static Intent intentFor(Context context, String launch) throws URISyntaxException {
        // The colon test comes first, so a URI that also contains a slash is parsed as a URI, and
        // only colon-free "package/class" strings reach the component branch.
        if (launch.contains(":")) {
            return Intent.parseUri(launch, Intent.URI_INTENT_SCHEME);
        }
        if (launch.contains("/")) {
            return new Intent(Intent.ACTION_MAIN).setComponent(ComponentName.unflattenFromString(launch));
        }
        return context.getPackageManager().getLaunchIntentForPackage(launch);
    }
}
