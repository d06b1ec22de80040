/*
 * Every method ends in Log.d or Log.e under the one TAG: log and debug go to d, and error goes to
 * e.
 */
package unnamed;

import android.util.Log;

/** The app's log, on android.util.Log; a null message is logged as "null". */
public class LogUtils {

    public static final String TAG = "widgets";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void error(String msg) {
        e(msg);
    }
}
