/*
 * Static helpers: copies plain text to the system clipboard, and forwards dp conversion and
 * launching to DisplayUtils and AppLauncher.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** App helpers: the clipboard, and launching and dp as {@link AppLauncher} and {@link DisplayUtils}. */
public class AppUtils {

    /** Puts the text on the clipboard. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever primary clip was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static void launchApp(Context context, String launch) {
        AppLauncher.launch(context, launch);
    }

    /**
     * launch and launchApp both go to AppLauncher.launch.
     */
    public static void launch(Context context, String launch) {
        AppLauncher.launch(context, launch);
    }
}
