package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Stand-in for protobuf's MessageLite under the app's obfuscated name; the u* classes here hold
 * what com.jalnezo.proto.PbData calls (see com.google.protobuf.Descriptors).
 */
public interface u101e {

    u101e getDefaultInstanceForType_2();

    u370 newBuilderForType_2();

    u370 toBuilder_2();

    boolean isInitialized();

    void writeTo(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    u103f getParserForType();

    /** MessageLite.Builder. */
    interface u370 {

        u101e getDefaultInstanceForType_2();

        /** Merges the fields read from input. */
        u370 Ӽ(uc22 input, ud88 extensionRegistry) throws IOException;
    }
}
