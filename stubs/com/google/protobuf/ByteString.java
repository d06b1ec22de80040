package com.google.protobuf;

/** Stand-in for protobuf's immutable bytes (PbData only names the type); see Descriptors. */
public abstract class ByteString {
}
