/*
 * Holds the preference store for the user's URL schemes and the Scheme value type.
 */
package unnamed;

/** The user's own URL schemes, kept as JSON under keys "id_" + the time they were added. */
public class CustomSchemes {

    /**
     * One shared store, named "custom_schemes", for the whole app.
     */
    public static final PrefStore store = PrefStore.of("custom_schemes");

    /** A named URL scheme. */
    public static class Scheme {
        /**
         * The fields are public and mutable; nothing here checks them.
         */
        public String name;
        public String scheme;

        public Scheme(String name, String scheme) {
            this.name = name;
            this.scheme = scheme;
        }
    }
}
