/*
 * Static logging facade that forwards debug and error messages to LogUtils.
 */
package unnamed;

/** The app's log, as {@link LogUtils}. */
public class AppLog {

    public static void d(String msg) {
        LogUtils.d(msg);
    }

    public static void e(String msg) {
        LogUtils.e(msg);
    }
}
