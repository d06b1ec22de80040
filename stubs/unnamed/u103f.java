package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for protobuf's Parser under the app's obfuscated name (see u101e). */
public interface u103f<T> {

    /** Parses a message, which need not be initialized. */
    T ϥ(uc22 input, ud88 extensionRegistry) throws InvalidProtocolBufferException;
}
