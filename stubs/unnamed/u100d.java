package unnamed;

import com.google.protobuf.Descriptors;

/** Stand-in for protobuf's Message under the app's obfuscated name (see u101e). */
public interface u100d extends u101e {

    u100d getDefaultInstanceForType();

    u370 newBuilderForType();

    u370 toBuilder();

    ud8d getUnknownFields();

    /** Message.Builder. */
    interface u370 extends u101e.u370 {

        u100d getDefaultInstanceForType();

        Descriptors.u372 getDescriptorForType();

        /** Sets a field. */
        u370 Ͱ(Descriptors.FieldDescriptor field, Object value);

        /** Adds to a repeated field. */
        u370 Ͷ(Descriptors.FieldDescriptor field, Object value);

        /** Builds the message; it must be initialized. */
        u100d ͱ();

        /** Builds the message as it is. */
        u100d ͳ();

        /** Merges another message's fields. */
        u370 ӽ(u100d other);

        /** Replaces the unknown fields. */
        u370 Թ(ud8d unknownFields);
    }
}
