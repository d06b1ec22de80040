package unnamed;

import java.io.IOException;

/** Stand-in for protobuf's AbstractMessage under the app's obfuscated name (see u101e). */
public abstract class u235 implements u100d {

    /** AbstractMessage.Builder. */
    public abstract static class u370 implements u100d.u370 {

        /** The failure of building a message that lacks required fields. */
        public static RuntimeException ϩ(u100d message) {
            return new IllegalStateException("Message missing required fields: " + message.getClass().getName());
        }

        /** A copy of this builder. */
        public abstract u370 ϣ_2();

        /**
         * Merges a message of another generated class. That needs descriptors with fields, which
         * these stand-ins don't build, so it is refused, as protobuf refuses a message of another
         * type.
         */
        public u370 Ϧ_2(u100d other) {
            throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
        }

        public abstract u370 ϥ_2(uc22 input, ud88 extensionRegistry) throws IOException;

        /** Merges unknown fields. */
        public abstract u370 Ϩ(ud8d unknownFields);
    }
}
