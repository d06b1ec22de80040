package unnamed;

/**
 * Stand-in for protobuf's UnknownFieldSet under the app's obfuscated name (see u101e). Parsing
 * skips unknown fields here, so a set holds none.
 */
public final class ud8d {

    private ud8d() {
    }

    /** A new builder. */
    public static u372 ͷ() {
        return new u372();
    }

    /** UnknownFieldSet.Builder. */
    public static final class u372 {

        /** The set built. */
        public ud8d ͱ() {
            return new ud8d();
        }
    }
}
