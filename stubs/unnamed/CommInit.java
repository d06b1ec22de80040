package unnamed;

/**
 * Stand-in for the maker's check that this install may start its native library. That check
 * can't be had here, so the gate stays closed.
 */
public class CommInit {

    public static boolean isAllowed() {
        return false;
    }
}
