/*
 * Wraps System.currentTimeMillis in one static call.
 */
package unnamed;

/** The current time. */
public class TimeSource {

    /** Milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
