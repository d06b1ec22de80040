/*
 * Defines the protobuf message AccountInfo, a flat record of fourteen string fields and three
 * int64 fields numbered 1 to 17, along with its descriptor setup and a builder. The outer static
 * block builds a file descriptor and takes its first message type. It pairs that type with
 * seventeen field names in a reflection accessor table, which the builder reads. Wire bytes enter
 * through PARSER, whose parsePartialFrom calls the stream constructor; that constructor reads tag
 * by tag into the fields and keeps unmatched tags as unknown fields. Builders collect values,
 * mergeFrom copies only non-default fields, and buildPartial copies every field into a new
 * message.
 */
package com.jalnezo.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import np.dcc.protect.EntryPoint;

public final class PbData {
    /**
     * Not final, unlike the two fields below, so it can be reassigned after class load. The other
     * two are derived from whatever it holds when the static block runs and do not follow later
     * changes.
     */
    public static Descriptors.FileDescriptor descriptor;
    /**
     * Message descriptor for AccountInfo. The builder's getDescriptorForType returns this same
     * object.
     */
    public static final Descriptors.Descriptor accountInfoDescriptor;
    /**
     * Reflection table that maps the descriptor's fields to accessor methods by name. The builder
     * calls ensureFieldAccessorsInitialized on it before handing it out.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = {""};
        // Built with an empty dependency array, so the descriptor may refer to no types from other
        // files.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        // Index 0 is taken as the AccountInfo message type. If the file declared no message types,
        // get(0) would throw and class initialization of PbData would fail.
        accountInfoDescriptor = descriptor.getMessageTypes().get(0);
        // The order must match the descriptor's field order, because FieldAccessorTable pairs
        // names with fields by position. It also derives accessor names from them, so StrUserId
        // leads to getStrUserId and setStrUserId.
        String[] fieldNames = {"StrUserId", "StrWxUserNick", "StrWxHeadImgUrl", "StrToken", "StrUserPhone", "StrUserNick",
                "Int64VipExpiryDate", "Int64CreateTime", "Int64UpdateTime", "StrHuaweiUserNick", "StrHuaweiHeadImgUrl",
                "StrGoogleNick", "StrGoogleHeadImgUrl", "StrGoogleAccountId", "StrUserNum", "StrAppleUserIdentifier",
                "StrAppleEmail"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(accountInfoDescriptor, fieldNames);
    }

    /**
     * Protobuf type {@code AccountInfo}
     */
    public static final class AccountInfo extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Shared all-defaults message. getDefaultInstanceForType returns it, and toBuilder tests
         * against it by identity.
         */
        private static final AccountInfo DEFAULT_INSTANCE;
        /**
         * The only parser the shown code uses. Builder.mergeFrom(CodedInputStream,
         * ExtensionRegistryLite) calls it, and it builds each message through the stream
         * constructor.
         */
        private static final Parser<AccountInfo> PARSER;

        static {
            // Runs before DEFAULT_INSTANCE and PARSER are assigned, so both are still null while
            // this call executes.
            EntryPoint.stub(23);
            // Made with the no-argument constructor, so every string is empty and every long is 0.
            DEFAULT_INSTANCE = new AccountInfo();
            PARSER = new AbstractParser<AccountInfo>() {
                @Override
                public AccountInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AccountInfo(input, extensionRegistry);
                }
            };
        }

        /**
         * Used only by buildPartial. super(builder) takes the builder's unknown fields, and
         * buildPartial then copies the known fields in by hand.
         */
        private AccountInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto3 defaults: empty strings and 0 longs. The stream constructor calls this
         * first, so any field absent from the input keeps its default.
         */
        private AccountInfo() {
            strUserId_ = "";
            strWxUserNick_ = "";
            strWxHeadImgUrl_ = "";
            strToken_ = "";
            strUserPhone_ = "";
            strUserNick_ = "";
            int64VipExpiryDate_ = 0L;
            int64CreateTime_ = 0L;
            int64UpdateTime_ = 0L;
            strHuaweiUserNick_ = "";
            strHuaweiHeadImgUrl_ = "";
            strGoogleNick_ = "";
            strGoogleHeadImgUrl_ = "";
            strGoogleAccountId_ = "";
            strUserNum_ = "";
            strAppleUserIdentifier_ = "";
            strAppleEmail_ = "";
        }

        /**
         * Reads until readTag returns 0 or an end-group tag turns up. Each case value is a wire
         * tag, (field number << 3) | wire type. For example, 10 = 1<<3|2 is field 1
         * length-delimited, 56 = 7<<3|0 is field 7 varint, and 130 = 16<<3|2 spans two varint
         * bytes but comes back as one int. If a field number repeats, the later value overwrites
         * the earlier one.
         */
        private AccountInfo(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry throws NullPointerException before any byte is read, even though no
            // case below uses the registry directly.
            Objects.requireNonNull(extensionRegistry);
            // Collects every field not matched by a case below. The finally block stores the
            // result in unknownFields.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of input or at a pushed limit, and case 0 then
                    // ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, as proto3 string fields require.
                            strUserId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            strWxUserNick_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            strWxHeadImgUrl_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            strToken_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            strUserPhone_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            strUserNick_ = input.readStringRequireUtf8();
                            break;
                        case 56:
                            // int64 is a plain varint, so a negative value takes ten bytes on the
                            // wire.
                            int64VipExpiryDate_ = input.readInt64();
                            break;
                        case 64:
                            int64CreateTime_ = input.readInt64();
                            break;
                        case 72:
                            int64UpdateTime_ = input.readInt64();
                            break;
                        case 82:
                            strHuaweiUserNick_ = input.readStringRequireUtf8();
                            break;
                        case 90:
                            strHuaweiHeadImgUrl_ = input.readStringRequireUtf8();
                            break;
                        case 98:
                            strGoogleNick_ = input.readStringRequireUtf8();
                            break;
                        case 106:
                            strGoogleHeadImgUrl_ = input.readStringRequireUtf8();
                            break;
                        case 114:
                            strGoogleAccountId_ = input.readStringRequireUtf8();
                            break;
                        case 122:
                            strUserNum_ = input.readStringRequireUtf8();
                            break;
                        case 130:
                            strAppleUserIdentifier_ = input.readStringRequireUtf8();
                            break;
                        case 138:
                            strAppleEmail_ = input.readStringRequireUtf8();
                            break;
                        default:
                            // Stores the field in unknownFieldsBuilder. A false result means the
                            // tag closed a group, and parsing stops.
                            if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so Builder.mergeFrom can still merge
                // whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps any other I/O failure the same way, so the caller gets an
                // InvalidProtocolBufferException that carries this partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message has its
                // unknown fields set.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static native AccountInfo getDefaultInstance();

        @Override
        public AccountInfo getDefaultInstanceForType() {
            // Same shared object as the static default, used by the protobuf runtime when it works
            // through an instance.
            return DEFAULT_INSTANCE;
        }

        public static final native Descriptors.Descriptor getDescriptor();

        @Override
        public native GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable();

        /**
         * Appears on the wire as tag 10, which is 1<<3 with wire type 2.
         */
        public static final int STR_USER_ID_FIELD_NUMBER = 1;
        /**
         * Typed Object because buildPartial copies the builder's Object field across without
         * conversion.
         */
        private volatile Object strUserId_;
        /**
         * string StrUserId = 1;
         * @return The strUserId.
         */
        public native String getStrUserId();
        /**
         * string StrUserId = 1;
         * @return The bytes for strUserId.
         */
        public native ByteString
        getStrUserIdBytes();

        public static final int STR_WX_USER_NICK_FIELD_NUMBER = 2;
        private volatile Object strWxUserNick_;
        /**
         * string StrWxUserNick = 2;
         * @return The strWxUserNick.
         */
        public native String getStrWxUserNick();
        /**
         * string StrWxUserNick = 2;
         * @return The bytes for strWxUserNick.
         */
        public native ByteString
        getStrWxUserNickBytes();

        public static final int STR_WX_HEAD_IMG_URL_FIELD_NUMBER = 3;
        private volatile Object strWxHeadImgUrl_;
        /**
         * string StrWxHeadImgUrl = 3;
         * @return The strWxHeadImgUrl.
         */
        public native String getStrWxHeadImgUrl();
        /**
         * string StrWxHeadImgUrl = 3;
         * @return The bytes for strWxHeadImgUrl.
         */
        public native ByteString
        getStrWxHeadImgUrlBytes();

        public static final int STR_TOKEN_FIELD_NUMBER = 4;
        private volatile Object strToken_;
        /**
         * string StrToken = 4;
         * @return The strToken.
         */
        public native String getStrToken();
        /**
         * string StrToken = 4;
         * @return The bytes for strToken.
         */
        public native ByteString
        getStrTokenBytes();

        public static final int STR_USER_PHONE_FIELD_NUMBER = 5;
        private volatile Object strUserPhone_;
        /**
         * string StrUserPhone = 5;
         * @return The strUserPhone.
         */
        public native String getStrUserPhone();
        /**
         * string StrUserPhone = 5;
         * @return The bytes for strUserPhone.
         */
        public native ByteString
        getStrUserPhoneBytes();

        public static final int STR_USER_NICK_FIELD_NUMBER = 6;
        private volatile Object strUserNick_;
        /**
         * string StrUserNick = 6;
         * @return The strUserNick.
         */
        public native String getStrUserNick();
        /**
         * string StrUserNick = 6;
         * @return The bytes for strUserNick.
         */
        public native ByteString
        getStrUserNickBytes();

        public static final int INT64_VIP_EXPIRY_DATE_FIELD_NUMBER = 7;
        /**
         * A plain long rather than a volatile Object. Its default is 0, and Builder.mergeFrom
         * treats 0 as unset.
         */
        private long int64VipExpiryDate_;
        /**
         * int64 Int64VipExpiryDate = 7;
         * @return The int64VipExpiryDate.
         */
        public native long getInt64VipExpiryDate();

        public static final int INT64_CREATE_TIME_FIELD_NUMBER = 8;
        private long int64CreateTime_;
        /**
         * int64 Int64CreateTime = 8;
         * @return The int64CreateTime.
         */
        public native long getInt64CreateTime();

        public static final int INT64_UPDATE_TIME_FIELD_NUMBER = 9;
        private long int64UpdateTime_;
        /**
         * int64 Int64UpdateTime = 9;
         * @return The int64UpdateTime.
         */
        public native long getInt64UpdateTime();

        public static final int STR_HUAWEI_USER_NICK_FIELD_NUMBER = 10;
        private volatile Object strHuaweiUserNick_;
        /**
         * string StrHuaweiUserNick = 10;
         * @return The strHuaweiUserNick.
         */
        public native String getStrHuaweiUserNick();
        /**
         * string StrHuaweiUserNick = 10;
         * @return The bytes for strHuaweiUserNick.
         */
        public native ByteString
        getStrHuaweiUserNickBytes();

        public static final int STR_HUAWEI_HEAD_IMG_URL_FIELD_NUMBER = 11;
        private volatile Object strHuaweiHeadImgUrl_;
        /**
         * string StrHuaweiHeadImgUrl = 11;
         * @return The strHuaweiHeadImgUrl.
         */
        public native String getStrHuaweiHeadImgUrl();
        /**
         * string StrHuaweiHeadImgUrl = 11;
         * @return The bytes for strHuaweiHeadImgUrl.
         */
        public native ByteString
        getStrHuaweiHeadImgUrlBytes();

        public static final int STR_GOOGLE_NICK_FIELD_NUMBER = 12;
        private volatile Object strGoogleNick_;
        /**
         * string StrGoogleNick = 12;
         * @return The strGoogleNick.
         */
        public native String getStrGoogleNick();
        /**
         * string StrGoogleNick = 12;
         * @return The bytes for strGoogleNick.
         */
        public native ByteString
        getStrGoogleNickBytes();

        public static final int STR_GOOGLE_HEAD_IMG_URL_FIELD_NUMBER = 13;
        private volatile Object strGoogleHeadImgUrl_;
        /**
         * string StrGoogleHeadImgUrl = 13;
         * @return The strGoogleHeadImgUrl.
         */
        public native String getStrGoogleHeadImgUrl();
        /**
         * string StrGoogleHeadImgUrl = 13;
         * @return The bytes for strGoogleHeadImgUrl.
         */
        public native ByteString
        getStrGoogleHeadImgUrlBytes();

        public static final int STR_GOOGLE_ACCOUNT_ID_FIELD_NUMBER = 14;
        private volatile Object strGoogleAccountId_;
        /**
         * string StrGoogleAccountId = 14;
         * @return The strGoogleAccountId.
         */
        public native String getStrGoogleAccountId();
        /**
         * string StrGoogleAccountId = 14;
         * @return The bytes for strGoogleAccountId.
         */
        public native ByteString
        getStrGoogleAccountIdBytes();

        public static final int STR_USER_NUM_FIELD_NUMBER = 15;
        private volatile Object strUserNum_;
        /**
         * string StrUserNum = 15;
         * @return The strUserNum.
         */
        public native String getStrUserNum();
        /**
         * string StrUserNum = 15;
         * @return The bytes for strUserNum.
         */
        public native ByteString
        getStrUserNumBytes();

        public static final int STR_APPLE_USER_IDENTIFIER_FIELD_NUMBER = 16;
        private volatile Object strAppleUserIdentifier_;
        /**
         * string StrAppleUserIdentifier = 16;
         * @return The strAppleUserIdentifier.
         */
        public native String getStrAppleUserIdentifier();
        /**
         * string StrAppleUserIdentifier = 16;
         * @return The bytes for strAppleUserIdentifier.
         */
        public native ByteString
        getStrAppleUserIdentifierBytes();

        public static final int STR_APPLE_EMAIL_FIELD_NUMBER = 17;
        private volatile Object strAppleEmail_;
        /**
         * string StrAppleEmail = 17;
         * @return The strAppleEmail.
         */
        public native String getStrAppleEmail();
        /**
         * string StrAppleEmail = 17;
         * @return The bytes for strAppleEmail.
         */
        public native ByteString
        getStrAppleEmailBytes();

        private byte memoizedIsInitialized = -1;
        @Override
        public final native boolean isInitialized();
        @Override
        public native void writeTo(CodedOutputStream output);
        @Override
        public native int getSerializedSize();
        @Override
        public native boolean equals(Object obj);
        @Override
        public native int hashCode();
        @Override
        public final native UnknownFieldSet getUnknownFields();

        public static native AccountInfo parseFrom(
                ByteBuffer data);
        public static native AccountInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry);
        public static native AccountInfo parseFrom(
                ByteString data);
        public static native AccountInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry);
        public static native AccountInfo parseFrom(byte[] data);
        public static native AccountInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry);
        public static native AccountInfo parseFrom(InputStream input);
        public static native AccountInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry);

        public static native AccountInfo parseDelimitedFrom(InputStream input);
        public static native AccountInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry);
        public static native AccountInfo parseFrom(
                CodedInputStream input);
        public static native AccountInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry);

        public static native Parser<AccountInfo> parser();
        @Override
        public native Parser<AccountInfo> getParserForType();

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static native Builder newBuilder();
        public static native Builder newBuilder(AccountInfo prototype);

        @Override
        public Builder toBuilder() {
            // Both branches create a fresh builder. Only a message other than the shared default
            // is merged in, copying its non-default fields and unknown fields.
            Builder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code AccountInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            /**
             * Starts without a parent. The field initialisers below give empty strings and 0
             * longs, which matches the default instance.
             */
            public Builder() {
                super(null);
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // AccountInfo has no message fields to pre-build
                }
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // AccountInfo has no message fields to pre-build
                }
            }

            @Override
            public AccountInfo getDefaultInstanceForType() {
                return AccountInfo.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbData.accountInfoDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = PbData.fieldAccessorTable;
                // Binds the table's names to accessor methods of these two classes on first use.
                // Later calls find it already bound.
                table.ensureFieldAccessorsInitialized(AccountInfo.class, Builder.class);
                return table;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                // Overridden only to narrow the return type to Builder so reflective edits can
                // chain. The base class does the work.
                super.setField(field, value);
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public AccountInfo build() {
                // Unlike buildPartial, this throws UninitializedMessageException when the result's
                // isInitialized returns false.
                AccountInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AccountInfo buildPartial() {
                // Each field is copied explicitly. Adding a field to the message therefore needs
                // matching lines here, in mergeFrom, in the stream constructor and in the
                // no-argument constructor.
                AccountInfo result = new AccountInfo(this);
                result.strUserId_ = strUserId_;
                result.strWxUserNick_ = strWxUserNick_;
                result.strWxHeadImgUrl_ = strWxHeadImgUrl_;
                result.strToken_ = strToken_;
                result.strUserPhone_ = strUserPhone_;
                result.strUserNick_ = strUserNick_;
                result.int64VipExpiryDate_ = int64VipExpiryDate_;
                result.int64CreateTime_ = int64CreateTime_;
                result.int64UpdateTime_ = int64UpdateTime_;
                result.strHuaweiUserNick_ = strHuaweiUserNick_;
                result.strHuaweiHeadImgUrl_ = strHuaweiHeadImgUrl_;
                result.strGoogleNick_ = strGoogleNick_;
                result.strGoogleHeadImgUrl_ = strGoogleHeadImgUrl_;
                result.strGoogleAccountId_ = strGoogleAccountId_;
                result.strUserNum_ = strUserNum_;
                result.strAppleUserIdentifier_ = strAppleUserIdentifier_;
                result.strAppleEmail_ = strAppleEmail_;
                // Called after all copies, so the base builder records that a message was built
                // from its current state.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of the same type takes the field-by-field path below. Any other
                // Message type falls back to the base class's reflection-based merge.
                if (other instanceof AccountInfo) {
                    mergeFrom((AccountInfo) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public Builder mergeFrom(AccountInfo other) {
                // An identity check: the shared default has no set fields and no unknown fields,
                // so there is nothing to merge.
                if (other == AccountInfo.getDefaultInstance()) {
                    return this;
                }
                // Proto3 merge rule: only non-empty strings and non-zero longs overwrite. An empty
                // field in other never clears a value already in this builder; merging a message
                // whose StrToken is empty keeps the builder's token.
                if (!other.getStrUserId().isEmpty()) {
                    // Copies the raw stored object rather than the getter's result, so this
                    // builder and other share the same object.
                    strUserId_ = other.strUserId_;
                    onChanged();
                }
                if (!other.getStrWxUserNick().isEmpty()) {
                    strWxUserNick_ = other.strWxUserNick_;
                    onChanged();
                }
                if (!other.getStrWxHeadImgUrl().isEmpty()) {
                    strWxHeadImgUrl_ = other.strWxHeadImgUrl_;
                    onChanged();
                }
                if (!other.getStrToken().isEmpty()) {
                    strToken_ = other.strToken_;
                    onChanged();
                }
                if (!other.getStrUserPhone().isEmpty()) {
                    strUserPhone_ = other.strUserPhone_;
                    onChanged();
                }
                if (!other.getStrUserNick().isEmpty()) {
                    strUserNick_ = other.strUserNick_;
                    onChanged();
                }
                // Only a value != 0 is copied. Merging Int64VipExpiryDate 0 keeps the builder's
                // value, while -5 still overwrites it.
                if (other.getInt64VipExpiryDate() != 0L) {
                    int64VipExpiryDate_ = other.getInt64VipExpiryDate();
                    onChanged();
                }
                if (other.getInt64CreateTime() != 0L) {
                    int64CreateTime_ = other.getInt64CreateTime();
                    onChanged();
                }
                if (other.getInt64UpdateTime() != 0L) {
                    int64UpdateTime_ = other.getInt64UpdateTime();
                    onChanged();
                }
                if (!other.getStrHuaweiUserNick().isEmpty()) {
                    strHuaweiUserNick_ = other.strHuaweiUserNick_;
                    onChanged();
                }
                if (!other.getStrHuaweiHeadImgUrl().isEmpty()) {
                    strHuaweiHeadImgUrl_ = other.strHuaweiHeadImgUrl_;
                    onChanged();
                }
                if (!other.getStrGoogleNick().isEmpty()) {
                    strGoogleNick_ = other.strGoogleNick_;
                    onChanged();
                }
                if (!other.getStrGoogleHeadImgUrl().isEmpty()) {
                    strGoogleHeadImgUrl_ = other.strGoogleHeadImgUrl_;
                    onChanged();
                }
                if (!other.getStrGoogleAccountId().isEmpty()) {
                    strGoogleAccountId_ = other.strGoogleAccountId_;
                    onChanged();
                }
                if (!other.getStrUserNum().isEmpty()) {
                    strUserNum_ = other.strUserNum_;
                    onChanged();
                }
                if (!other.getStrAppleUserIdentifier().isEmpty()) {
                    strAppleUserIdentifier_ = other.strAppleUserIdentifier_;
                    onChanged();
                }
                if (!other.getStrAppleEmail().isEmpty()) {
                    strAppleEmail_ = other.strAppleEmail_;
                    onChanged();
                }
                // Unknown fields are merged last. The following onChanged runs even when no known
                // field changed.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * If PARSER throws, the finally block still merges the unfinished message taken from
             * the exception. Fields read before the error therefore stay in this builder, and the
             * underlying IOException, if there is one, is rethrown instead.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AccountInfo parsedMessage = null;
                try {
                    parsedMessage = AccountInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // This is the message the stream constructor attached in its catch blocks. It
                    // stays null only if the exception carried none, and then the finally block
                    // merges nothing.
                    parsedMessage = (AccountInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Public Object field with an empty-string default. buildPartial copies it into the
             * message as is.
             */
            public Object strUserId_ = "";
            /**
             * string StrUserId = 1;
             * @param value The strUserId to set.
             * @return This builder for chaining.
             */
            public Builder setStrUserId(
                    String value) {
                // Throws NullPointerException before the field changes, so the builder keeps its
                // previous value.
                Objects.requireNonNull(value);
                strUserId_ = value;
                onChanged();
                return this;
            }

            public Object strWxUserNick_ = "";
            /**
             * string StrWxUserNick = 2;
             * @param value The strWxUserNick to set.
             * @return This builder for chaining.
             */
            public Builder setStrWxUserNick(
                    String value) {
                strWxUserNick_ = value;
                // Marks the builder dirty and passes the edit on to a parent builder if one was
                // given.
                onChanged();
                return this;
            }

            public Object strWxHeadImgUrl_ = "";
            /**
             * string StrWxHeadImgUrl = 3;
             * @param value The strWxHeadImgUrl to set.
             * @return This builder for chaining.
             */
            public Builder setStrWxHeadImgUrl(
                    String value) {
                strWxHeadImgUrl_ = value;
                onChanged();
                return this;
            }

            public Object strToken_ = "";
            /**
             * string StrToken = 4;
             * @param value The strToken to set.
             * @return This builder for chaining.
             */
            public Builder setStrToken(
                    String value) {
                Objects.requireNonNull(value);
                strToken_ = value;
                onChanged();
                return this;
            }

            public Object strUserPhone_ = "";
            /**
             * string StrUserPhone = 5;
             * @param value The strUserPhone to set.
             * @return This builder for chaining.
             */
            public Builder setStrUserPhone(
                    String value) {
                strUserPhone_ = value;
                onChanged();
                return this;
            }

            public Object strUserNick_ = "";
            /**
             * string StrUserNick = 6;
             * @param value The strUserNick to set.
             * @return This builder for chaining.
             */
            public Builder setStrUserNick(
                    String value) {
                strUserNick_ = value;
                onChanged();
                return this;
            }

            /**
             * The builder fields for field numbers 7 to 17 have no setter methods here. They
             * change through mergeFrom, reflective setField or direct assignment, and the longs
             * start at 0 by Java default.
             */
            public long int64VipExpiryDate_;

            public long int64CreateTime_;

            public long int64UpdateTime_;

            /**
             * Like the other string fields, it starts empty. The empty default is what mergeFrom
             * treats as unset.
             */
            public Object strHuaweiUserNick_ = "";

            public Object strHuaweiHeadImgUrl_ = "";

            public Object strGoogleNick_ = "";

            public Object strGoogleHeadImgUrl_ = "";

            public Object strGoogleAccountId_ = "";

            public Object strUserNum_ = "";

            public Object strAppleUserIdentifier_ = "";

            public Object strAppleEmail_ = "";

            @Override
            public Builder setUnknownFields(UnknownFieldSet unknownFields) {
                // Overridden only to return Builder for chaining; the base class does the work.
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Declared final and narrowed to Builder. Builder.mergeFrom(AccountInfo) calls it
                // to merge other's unknown fields.
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

}
