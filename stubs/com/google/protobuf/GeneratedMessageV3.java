package com.google.protobuf;

import java.io.IOException;

import unnamed.u100d;
import unnamed.u235;
import unnamed.uc22;
import unnamed.ud88;
import unnamed.ud8d;

/** Stand-in for protobuf's base of generated messages, with the members PbData calls; see Descriptors. */
public abstract class GeneratedMessageV3 extends u235 {

    protected static boolean alwaysUseFieldBuilders = false;

    protected ud8d unknownFields;

    protected GeneratedMessageV3() {
        unknownFields = ud8d.ͷ().ͱ();
    }

    protected GeneratedMessageV3(u372<?> builder) {
        unknownFields = builder.ͷ;
    }

    protected abstract u3cf internalGetFieldAccessorTable();

    protected abstract u100d.u370 newBuilderForType(u376 parent);

    /** Messages without extensions have none to freeze. */
    protected void makeExtensionsImmutable() {
    }

    /** Reads past a field the message does not know; false at the end of a group. */
    protected boolean parseUnknownFieldProto3(uc22 input, ud8d.u372 unknownFields, ud88 extensionRegistry, int tag)
            throws IOException {
        return input.skipField(tag);
    }

    /** Where a nested builder reports changes to its parent builder. */
    public interface u376 {
    }

    /** The builder of a generated message. */
    public abstract static class u372<B> extends u235.u370 implements Cloneable {

        /** The unknown fields the built message gets. */
        protected ud8d ͷ = ud8d.ͷ().ͱ();

        protected u372(u376 parent) {
        }

        protected abstract u3cf ϯ();

        public abstract u372<B> Ϫ_2(Descriptors.FieldDescriptor field, Object value);

        public abstract u372<B> ԗ_2(Descriptors.FieldDescriptor field, Object value);

        public abstract u372<B> Ԙ_2(ud8d unknownFields);

        /** Merges unknown fields; parsing keeps none here (see uc22), so ͷ stays as it is. */
        public u372<B> Ԕ_2(ud8d unknownFields) {
            Ԗ();
            return this;
        }

        /** Called once a message is built; u376 declares nothing to tell a parent. */
        protected void ԕ() {
        }

        /** Called on every change; u376 declares nothing to tell a parent. */
        protected void Ԗ() {
        }

        /** A copy of this builder: its fields hold immutable values, so a shallow copy is a full one. */
        @Override
        @SuppressWarnings("unchecked")
        public B clone() {
            try {
                return (B) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Maps the message's fields to their accessors. */
    public static final class u3cf {

        public u3cf(Descriptors.u372 descriptor, String[] camelCaseNames) {
        }

        /** Makes the accessors for the message and builder classes: none, as no descriptor has fields here. */
        public u3cf Ͳ(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }

        /** The accessor of a field; the table holds none (see Descriptors), so no field matches. */
        public static FieldAccessor ͱ(u3cf table, Descriptors.FieldDescriptor field) {
            throw new IllegalArgumentException("FieldDescriptor does not match message type.");
        }

        /** Sets or adds a field's value on a builder. */
        public interface FieldAccessor {

            void ͷ(u372<?> builder, Object value);

            void Ͳ(u372<?> builder, Object value);
        }
    }
}
