/*
 * Passes each debug message straight to LogUtils.d and adds nothing of its own.
 */
package unnamed;

/** The app's debug log, as {@link LogUtils}. */
public class DebugLog {

    public static void log(String msg) {
        LogUtils.d(msg);
    }
}
