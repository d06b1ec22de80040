package com.google.protobuf;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for protobuf's descriptors, under the obfuscated names the app's bundled protobuf gave
 * them (no served protobuf-java has these names). Together with the other stand-ins in this
 * package and unnamed.u100d..ud8d it holds only what com.jalnezo.proto.PbData calls. No descriptor
 * data is read: a file descriptor built here has no message types.
 */
public final class Descriptors {

    /** A .proto file. */
    public static final class FileDescriptor {

        private final List<u372> messageTypes = new ArrayList<>();

        /** Builds the descriptor of a generated file from its serialized data (not read here). */
        public static FileDescriptor Ϫ(String[] descriptorData, FileDescriptor[] dependencies, u370 assigner) {
            return new FileDescriptor();
        }

        /** The message types of the file. */
        public List<u372> Ϣ() {
            return messageTypes;
        }

        /** Hands the built descriptor to the generated class; declares nothing it must do. */
        public interface u370 {
        }
    }

    /** A message type. */
    public static final class u372 {

        private u372() {
        }
    }

    /** A field of a message type. */
    public static final class FieldDescriptor {

        private FieldDescriptor() {
        }
    }
}
