package com.google.protobuf;

/** Stand-in for protobuf's wire-format writer (PbData only names the type); see Descriptors. */
public abstract class CodedOutputStream {
}
