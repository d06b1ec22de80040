/*
 * Holds one platform check, which always answers false.
 */
package unnamed;

/** Where the app runs. */
public class Platform {

    /** Whether the time widgets go without their click actions: never, the app always sets them. */
    public static boolean isRestricted() {
        return false;
    }
}
