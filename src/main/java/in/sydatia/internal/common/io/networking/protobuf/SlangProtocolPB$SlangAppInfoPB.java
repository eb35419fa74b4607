package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangAppInfoPB extends GeneratedMessageLite<SlangProtocolPB$SlangAppInfoPB, SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder> implements MessageLiteOrBuilder {
    public static final int APP_BUILD_NUMBER_FIELD_NUMBER = 3;
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int APP_VERSION_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangAppInfoPB> PARSER;
    public static final SlangProtocolPB$SlangAppInfoPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangAppInfoPB();

    public String appBuildNumber_ = "";

    public String appId_ = "";

    public String appVersion_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangAppInfoPB.class, DEFAULT_INSTANCE);
    }

    private void clearAppBuildNumber() {
        this.appBuildNumber_ = getDefaultInstance().getAppBuildNumber();
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    private void clearAppVersion() {
        this.appVersion_ = getDefaultInstance().getAppVersion();
    }

    public static SlangProtocolPB$SlangAppInfoPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder newBuilder() {
        return (SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder newBuilder(
            SlangProtocolPB$SlangAppInfoPB sdkAppInfo) {
        return (SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder) DEFAULT_INSTANCE
                .createBuilder(sdkAppInfo);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(ByteString value)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(ByteString value,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAppInfoPB parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangAppInfoPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppBuildNumber(String str) {
        str.getClass();
        this.appBuildNumber_ = str;
    }

    private void setAppBuildNumberBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.appBuildNumber_ = bytes.toStringUtf8();
    }

    private void setAppId(String str) {
        str.getClass();
        this.appId_ = str;
    }

    private void setAppIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.appId_ = bytes.toStringUtf8();
    }

    private void setAppVersion(String str) {
        str.getClass();
        this.appVersion_ = str;
    }

    private void setAppVersionBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.appVersion_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser parser;
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
        case 1:
            return new SlangProtocolPB$SlangAppInfoPB();
        case 2:
            return new SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder();
        case 3:
            // Field names and encoded field layout for the lite runtime
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"appId_", "appVersion_", "appBuildNumber_"});
        case 4:
            return DEFAULT_INSTANCE;
        case 5:
            parser = PARSER;
            if (parser == null) {
                synchronized (SlangProtocolPB$SlangAppInfoPB.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        case 6:
            return (byte) 1;
        case 7:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public String getAppBuildNumber() {
        return this.appBuildNumber_;
    }

    public ByteString getAppBuildNumberBytes() {
        return ByteString.copyFromUtf8(this.appBuildNumber_);
    }

    public String getAppId() {
        return this.appId_;
    }

    public ByteString getAppIdBytes() {
        return ByteString.copyFromUtf8(this.appId_);
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    public ByteString getAppVersionBytes() {
        return ByteString.copyFromUtf8(this.appVersion_);
    }

    public static final class AppInfoBuilder
            extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangAppInfoPB, SlangProtocolPB$SlangAppInfoPB.AppInfoBuilder>
            implements MessageLiteOrBuilder {
        public AppInfoBuilder() {
            super(SlangProtocolPB$SlangAppInfoPB.DEFAULT_INSTANCE);
        }
    }
}
