package com.jalnezo.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import np.dcc.protect.EntryPoint;

import unnamed.u100d;
import unnamed.u101e;
import unnamed.u1025;
import unnamed.u103f;
import unnamed.u235;
import unnamed.u278;
import unnamed.uc22;
import unnamed.ud88;
import unnamed.ud8d;

public final class PbData {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.u372 accountInfoDescriptor;
    public static final GeneratedMessageV3.u3cf fieldAccessorTable;

    static {
        String[] descriptorData = {""};
        Descriptors.FileDescriptor.u370 assigner = new Descriptors.FileDescriptor.u370() {};
        descriptor = Descriptors.FileDescriptor.Ϫ(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        accountInfoDescriptor = (Descriptors.u372) descriptor.Ϣ().get(0);
        String[] fieldNames = {"StrUserId", "StrWxUserNick", "StrWxHeadImgUrl", "StrToken", "StrUserPhone", "StrUserNick",
                "Int64VipExpiryDate", "Int64CreateTime", "Int64UpdateTime", "StrHuaweiUserNick", "StrHuaweiHeadImgUrl",
                "StrGoogleNick", "StrGoogleHeadImgUrl", "StrGoogleAccountId", "StrUserNum", "StrAppleUserIdentifier",
                "StrAppleEmail"};
        fieldAccessorTable = new GeneratedMessageV3.u3cf(accountInfoDescriptor, fieldNames);
    }

    /**
     * Protobuf type {@code AccountInfo}
     */
    public static final class AccountInfo extends GeneratedMessageV3 implements u1025 {
        private static final long serialVersionUID = 0L;
        private static final AccountInfo DEFAULT_INSTANCE;
        private static final u103f<AccountInfo> PARSER;

        static {
            EntryPoint.stub(23);
            DEFAULT_INSTANCE = new AccountInfo();
            PARSER = new u278() {
                @Override
                public Object ϥ(uc22 input, ud88 extensionRegistry) throws InvalidProtocolBufferException {
                    return new AccountInfo(input, extensionRegistry);
                }
            };
        }

        private AccountInfo(GeneratedMessageV3.u372<?> builder) {
            super(builder);
        }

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

        private AccountInfo(uc22 input,
                            ud88 extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            ud8d.u372 unknownFieldsBuilder = ud8d.ͷ();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.ԟ();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            strUserId_ = input.Ԟ();
                            break;
                        case 18:
                            strWxUserNick_ = input.Ԟ();
                            break;
                        case 26:
                            strWxHeadImgUrl_ = input.Ԟ();
                            break;
                        case 34:
                            strToken_ = input.Ԟ();
                            break;
                        case 42:
                            strUserPhone_ = input.Ԟ();
                            break;
                        case 50:
                            strUserNick_ = input.Ԟ();
                            break;
                        case 56:
                            int64VipExpiryDate_ = input.ӻ();
                            break;
                        case 64:
                            int64CreateTime_ = input.ӻ();
                            break;
                        case 72:
                            int64UpdateTime_ = input.ӻ();
                            break;
                        case 82:
                            strHuaweiUserNick_ = input.Ԟ();
                            break;
                        case 90:
                            strHuaweiHeadImgUrl_ = input.Ԟ();
                            break;
                        case 98:
                            strGoogleNick_ = input.Ԟ();
                            break;
                        case 106:
                            strGoogleHeadImgUrl_ = input.Ԟ();
                            break;
                        case 114:
                            strGoogleAccountId_ = input.Ԟ();
                            break;
                        case 122:
                            strUserNum_ = input.Ԟ();
                            break;
                        case 130:
                            strAppleUserIdentifier_ = input.Ԟ();
                            break;
                        case 138:
                            strAppleEmail_ = input.Ԟ();
                            break;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldsBuilder.ͱ();
                makeExtensionsImmutable();
            }
        }

        public static native AccountInfo getDefaultInstance();

        @Override
        public AccountInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public u101e getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public static final native Descriptors.u372 getDescriptor();

        @Override
        public native GeneratedMessageV3.u3cf internalGetFieldAccessorTable();

        public static final int STR_USER_ID_FIELD_NUMBER = 1;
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
        public final native ud8d getUnknownFields();

        public static native AccountInfo parseFrom(
                ByteBuffer data);
        public static native AccountInfo parseFrom(
                ByteBuffer data,
                ud88 extensionRegistry);
        public static native AccountInfo parseFrom(
                ByteString data);
        public static native AccountInfo parseFrom(
                ByteString data,
                ud88 extensionRegistry);
        public static native AccountInfo parseFrom(byte[] data);
        public static native AccountInfo parseFrom(
                byte[] data,
                ud88 extensionRegistry);
        public static native AccountInfo parseFrom(InputStream input);
        public static native AccountInfo parseFrom(
                InputStream input,
                ud88 extensionRegistry);

        public static native AccountInfo parseDelimitedFrom(InputStream input);
        public static native AccountInfo parseDelimitedFrom(
                InputStream input,
                ud88 extensionRegistry);
        public static native AccountInfo parseFrom(
                uc22 input);
        public static native AccountInfo parseFrom(
                uc22 input,
                ud88 extensionRegistry);

        public static native u103f parser();
        @Override
        public native u103f getParserForType();

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public u101e.u370 newBuilderForType_2() {
            return newBuilderForType();
        }

        public static native Builder newBuilder();
        public static native Builder newBuilder(AccountInfo prototype);

        @Override
        public Builder toBuilder() {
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
        public u101e.u370 toBuilder_2() {
            return toBuilder();
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.u376 parent) {
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code AccountInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.u372 implements u1025 {
            public Builder() {
                super(null);
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // AccountInfo has no message fields to pre-build
                }
            }

            private Builder(GeneratedMessageV3.u376 parent) {
                super(parent);
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // AccountInfo has no message fields to pre-build
                }
            }

            @Override
            public u100d getDefaultInstanceForType() {
                return AccountInfo.getDefaultInstance();
            }

            @Override
            public u101e getDefaultInstanceForType_2() {
                return AccountInfo.getDefaultInstance();
            }

            @Override
            public Descriptors.u372 getDescriptorForType() {
                return PbData.accountInfoDescriptor;
            }

            @Override
            public GeneratedMessageV3.u3cf ϯ() {
                GeneratedMessageV3.u3cf table = PbData.fieldAccessorTable;
                table.Ͳ(AccountInfo.class, Builder.class);
                return table;
            }

            @Override
            public u100d.u370 Ͱ(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.u3cf.ͱ(ϯ(), field).ͷ(this, value);
                return this;
            }

            @Override
            public u100d.u370 Ͷ(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.u3cf.ͱ(ϯ(), field).Ͳ(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.u372 Ϫ_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.u3cf.ͱ(ϯ(), field).Ͳ(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.u372 ԗ_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.u3cf.ͱ(ϯ(), field).ͷ(this, value);
                return this;
            }

            @Override
            public u235.u370 ϣ_2() {
                return clone();
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public AccountInfo ͱ() {
                AccountInfo result = ͳ();
                if (!result.isInitialized()) {
                    throw u235.u370.ϩ(result);
                }
                return result;
            }

            @Override
            public AccountInfo ͳ() {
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
                ԕ();
                return result;
            }

            @Override
            public u235.u370 Ϧ_2(u100d other) {
                if (other instanceof AccountInfo) {
                    mergeFrom((AccountInfo) other);
                } else {
                    super.Ϧ_2(other);
                }
                return this;
            }

            @Override
            public u100d.u370 ӽ(u100d other) {
                if (other instanceof AccountInfo) {
                    mergeFrom((AccountInfo) other);
                } else {
                    super.Ϧ_2(other);
                }
                return this;
            }

            public Builder mergeFrom(AccountInfo other) {
                if (other == AccountInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getStrUserId().isEmpty()) {
                    strUserId_ = other.strUserId_;
                    Ԗ();
                }
                if (!other.getStrWxUserNick().isEmpty()) {
                    strWxUserNick_ = other.strWxUserNick_;
                    Ԗ();
                }
                if (!other.getStrWxHeadImgUrl().isEmpty()) {
                    strWxHeadImgUrl_ = other.strWxHeadImgUrl_;
                    Ԗ();
                }
                if (!other.getStrToken().isEmpty()) {
                    strToken_ = other.strToken_;
                    Ԗ();
                }
                if (!other.getStrUserPhone().isEmpty()) {
                    strUserPhone_ = other.strUserPhone_;
                    Ԗ();
                }
                if (!other.getStrUserNick().isEmpty()) {
                    strUserNick_ = other.strUserNick_;
                    Ԗ();
                }
                if (other.getInt64VipExpiryDate() != 0L) {
                    int64VipExpiryDate_ = other.getInt64VipExpiryDate();
                    Ԗ();
                }
                if (other.getInt64CreateTime() != 0L) {
                    int64CreateTime_ = other.getInt64CreateTime();
                    Ԗ();
                }
                if (other.getInt64UpdateTime() != 0L) {
                    int64UpdateTime_ = other.getInt64UpdateTime();
                    Ԗ();
                }
                if (!other.getStrHuaweiUserNick().isEmpty()) {
                    strHuaweiUserNick_ = other.strHuaweiUserNick_;
                    Ԗ();
                }
                if (!other.getStrHuaweiHeadImgUrl().isEmpty()) {
                    strHuaweiHeadImgUrl_ = other.strHuaweiHeadImgUrl_;
                    Ԗ();
                }
                if (!other.getStrGoogleNick().isEmpty()) {
                    strGoogleNick_ = other.strGoogleNick_;
                    Ԗ();
                }
                if (!other.getStrGoogleHeadImgUrl().isEmpty()) {
                    strGoogleHeadImgUrl_ = other.strGoogleHeadImgUrl_;
                    Ԗ();
                }
                if (!other.getStrGoogleAccountId().isEmpty()) {
                    strGoogleAccountId_ = other.strGoogleAccountId_;
                    Ԗ();
                }
                if (!other.getStrUserNum().isEmpty()) {
                    strUserNum_ = other.strUserNum_;
                    Ԗ();
                }
                if (!other.getStrAppleUserIdentifier().isEmpty()) {
                    strAppleUserIdentifier_ = other.strAppleUserIdentifier_;
                    Ԗ();
                }
                if (!other.getStrAppleEmail().isEmpty()) {
                    strAppleEmail_ = other.strAppleEmail_;
                    Ԗ();
                }
                mergeUnknownFields(other.unknownFields);
                Ԗ();
                return this;
            }

            @Override
            public u235.u370 ϥ_2(
                    uc22 input,
                    ud88 extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public u101e.u370 Ӽ(
                    uc22 input,
                    ud88 extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            public Builder mergeFrom(
                    uc22 input,
                    ud88 extensionRegistry)
                    throws IOException {
                AccountInfo parsedMessage = null;
                try {
                    parsedMessage = (AccountInfo) AccountInfo.PARSER.ϥ(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccountInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Object strUserId_ = "";
            /**
             * string StrUserId = 1;
             * @param value The strUserId to set.
             * @return This builder for chaining.
             */
            public Builder setStrUserId(
                    String value) {
                Objects.requireNonNull(value);
                strUserId_ = value;
                Ԗ();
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
                Ԗ();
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
                Ԗ();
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
                Ԗ();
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
                Ԗ();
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
                Ԗ();
                return this;
            }

            public long int64VipExpiryDate_;

            public long int64CreateTime_;

            public long int64UpdateTime_;

            public Object strHuaweiUserNick_ = "";

            public Object strHuaweiHeadImgUrl_ = "";

            public Object strGoogleNick_ = "";

            public Object strGoogleHeadImgUrl_ = "";

            public Object strGoogleAccountId_ = "";

            public Object strUserNum_ = "";

            public Object strAppleUserIdentifier_ = "";

            public Object strAppleEmail_ = "";

            @Override
            public GeneratedMessageV3.u372 Ԙ_2(ud8d unknownFields) {
                this.ͷ = unknownFields;
                Ԗ();
                return this;
            }

            @Override
            public u100d.u370 Թ(ud8d unknownFields) {
                this.ͷ = unknownFields;
                Ԗ();
                return this;
            }

            @Override
            public u235.u370 Ϩ(ud8d unknownFields) {
                return (Builder) super.Ԕ_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.u372 Ԕ_2(ud8d unknownFields) {
                return (Builder) super.Ԕ_2(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final ud8d unknownFields) {
                return (Builder) super.Ԕ_2(unknownFields);
            }

        }

    }

}
