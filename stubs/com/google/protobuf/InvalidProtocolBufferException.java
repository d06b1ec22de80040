package com.google.protobuf;

import java.io.IOException;

import unnamed.u101e;

/** Stand-in for protobuf's parse failure, with the members PbData calls; see Descriptors. */
public class InvalidProtocolBufferException extends IOException {

    private u101e unfinishedMessage;

    public InvalidProtocolBufferException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    /** Keeps the message parsed so far. */
    public InvalidProtocolBufferException setUnfinishedMessage(u101e message) {
        unfinishedMessage = message;
        return this;
    }

    public u101e getUnfinishedMessage() {
        return unfinishedMessage;
    }

    /** The I/O failure this one wraps, else this one. */
    public IOException unwrapIOException() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}
