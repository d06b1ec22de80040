package np.dcc.protect;

/**
 * Stand-in for the protector's entry point, which registers a class's native method bodies from
 * the maker's native library. Nothing is loaded here, so those methods stay unlinked.
 */
public class EntryPoint {

    public static void stub(int index) {
    }
}
