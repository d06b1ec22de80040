package unnamed;

/** Where the app runs. */
public class Platform {

    /** Whether the launcher refuses the widgets' own click actions; no launcher here does. */
    public static boolean isRestricted() {
        return false;
    }
}
