package in.sydatia.internal.common.io.networking.protobuf;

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

public final class SlangProtocolPB$SlangAnalyticsEventHeaderPB extends GeneratedMessageLite<SlangProtocolPB$SlangAnalyticsEventHeaderPB, SlangProtocolPB$SlangAnalyticsEventHeaderPB.AnalyticsEventHeaderBuilder> implements MessageLiteOrBuilder {
    public static final int APP_INFO_FIELD_NUMBER = 1;
    public static final int DEVICE_INFO_FIELD_NUMBER = 2;
    public static final int ENV_INFO_FIELD_NUMBER = 4;
    public static final SlangProtocolPB$SlangAnalyticsEventHeaderPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangAnalyticsEventHeaderPB();
    public static volatile Parser<SlangProtocolPB$SlangAnalyticsEventHeaderPB> PARSER = null;
    public static final int SDK_INFO_FIELD_NUMBER = 3;
    public static final int SEND_TIMESTAMP_FIELD_NUMBER = 5;
    public SlangProtocolPB$SlangAppInfoPB appInfo_;
    public SlangProtocolPB$SlangDeviceInfoPB deviceInfo_;
    public SlangProtocolPB$SlangEnvInfoPB envInfo_;
    public SlangProtocolPB$SlangSDKInfoPB sdkInfo_;
    public long sendTimestamp_;

    public static final class AnalyticsEventHeaderBuilder extends Builder<SlangProtocolPB$SlangAnalyticsEventHeaderPB, AnalyticsEventHeaderBuilder> implements MessageLiteOrBuilder {
        public AnalyticsEventHeaderBuilder() {
            super(SlangProtocolPB$SlangAnalyticsEventHeaderPB.DEFAULT_INSTANCE);
        }
    }

    // Entry points through which code outside this class mutates the message.
    public static void access$29600(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangAppInfoPB value) {
        message.setAppInfo(value);
    }

    public static void access$29700(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangAppInfoPB value) {
        message.mergeAppInfo(value);
    }

    public static void access$29800(SlangProtocolPB$SlangAnalyticsEventHeaderPB message) {
        message.clearAppInfo();
    }

    public static void access$29900(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangDeviceInfoPB value) {
        message.setDeviceInfo(value);
    }

    public static void access$30000(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangDeviceInfoPB value) {
        message.mergeDeviceInfo(value);
    }

    public static void access$30100(SlangProtocolPB$SlangAnalyticsEventHeaderPB message) {
        message.clearDeviceInfo();
    }

    public static void access$30200(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangSDKInfoPB value) {
        message.setSdkInfo(value);
    }

    public static void access$30300(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangSDKInfoPB value) {
        message.mergeSdkInfo(value);
    }

    public static void access$30400(SlangProtocolPB$SlangAnalyticsEventHeaderPB message) {
        message.clearSdkInfo();
    }

    public static void access$30500(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangEnvInfoPB value) {
        message.setEnvInfo(value);
    }

    public static void access$30600(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, SlangProtocolPB$SlangEnvInfoPB value) {
        message.mergeEnvInfo(value);
    }

    public static void access$30700(SlangProtocolPB$SlangAnalyticsEventHeaderPB message) {
        message.clearEnvInfo();
    }

    public static void access$30800(SlangProtocolPB$SlangAnalyticsEventHeaderPB message, long value) {
        message.setSendTimestamp(value);
    }

    public static void access$30900(SlangProtocolPB$SlangAnalyticsEventHeaderPB message) {
        message.clearSendTimestamp();
    }

    public boolean hasAppInfo() {
        return this.appInfo_ != null;
    }

    public SlangProtocolPB$SlangAppInfoPB getAppInfo() {
        return this.appInfo_ == null ? SlangProtocolPB$SlangAppInfoPB.getDefaultInstance() : this.appInfo_;
    }

    private void setAppInfo(SlangProtocolPB$SlangAppInfoPB value) {
        value.getClass();
        this.appInfo_ = value;
    }

    private void mergeAppInfo(SlangProtocolPB$SlangAppInfoPB value) {
        value.getClass();
        if (this.appInfo_ == null || this.appInfo_ == SlangProtocolPB$SlangAppInfoPB.getDefaultInstance()) {
            this.appInfo_ = value;
        } else {
            this.appInfo_ = (SlangProtocolPB$SlangAppInfoPB) SlangProtocolPB$SlangAppInfoPB.newBuilder(this.appInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAppInfo() {
        this.appInfo_ = null;
    }

    public boolean hasSdkInfo() {
        return this.sdkInfo_ != null;
    }

    public SlangProtocolPB$SlangSDKInfoPB getSdkInfo() {
        return this.sdkInfo_ == null ? SlangProtocolPB$SlangSDKInfoPB.getDefaultInstance() : this.sdkInfo_;
    }

    private void setSdkInfo(SlangProtocolPB$SlangSDKInfoPB value) {
        value.getClass();
        this.sdkInfo_ = value;
    }

    private void mergeSdkInfo(SlangProtocolPB$SlangSDKInfoPB value) {
        value.getClass();
        if (this.sdkInfo_ == null || this.sdkInfo_ == SlangProtocolPB$SlangSDKInfoPB.getDefaultInstance()) {
            this.sdkInfo_ = value;
        } else {
            this.sdkInfo_ = (SlangProtocolPB$SlangSDKInfoPB) SlangProtocolPB$SlangSDKInfoPB.newBuilder(this.sdkInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearSdkInfo() {
        this.sdkInfo_ = null;
    }

    public boolean hasEnvInfo() {
        return this.envInfo_ != null;
    }

    public SlangProtocolPB$SlangEnvInfoPB getEnvInfo() {
        return this.envInfo_ == null ? SlangProtocolPB$SlangEnvInfoPB.getDefaultInstance() : this.envInfo_;
    }

    private void setEnvInfo(SlangProtocolPB$SlangEnvInfoPB value) {
        value.getClass();
        this.envInfo_ = value;
    }

    private void mergeEnvInfo(SlangProtocolPB$SlangEnvInfoPB value) {
        value.getClass();
        if (this.envInfo_ == null || this.envInfo_ == SlangProtocolPB$SlangEnvInfoPB.getDefaultInstance()) {
            this.envInfo_ = value;
        } else {
            this.envInfo_ = (SlangProtocolPB$SlangEnvInfoPB) SlangProtocolPB$SlangEnvInfoPB.newBuilder(this.envInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearEnvInfo() {
        this.envInfo_ = null;
    }

    public boolean hasDeviceInfo() {
        return this.deviceInfo_ != null;
    }

    public SlangProtocolPB$SlangDeviceInfoPB getDeviceInfo() {
        return this.deviceInfo_ == null ? SlangProtocolPB$SlangDeviceInfoPB.getDefaultInstance() : this.deviceInfo_;
    }

    private void setDeviceInfo(SlangProtocolPB$SlangDeviceInfoPB value) {
        value.getClass();
        this.deviceInfo_ = value;
    }

    private void mergeDeviceInfo(SlangProtocolPB$SlangDeviceInfoPB value) {
        value.getClass();
        if (this.deviceInfo_ == null || this.deviceInfo_ == SlangProtocolPB$SlangDeviceInfoPB.getDefaultInstance()) {
            this.deviceInfo_ = value;
        } else {
            this.deviceInfo_ = (SlangProtocolPB$SlangDeviceInfoPB) SlangProtocolPB$SlangDeviceInfoPB.newBuilder(this.deviceInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearDeviceInfo() {
        this.deviceInfo_ = null;
    }

    public long getSendTimestamp() {
        return this.sendTimestamp_;
    }

    private void setSendTimestamp(long value) {
        this.sendTimestamp_ = value;
    }

    private void clearSendTimestamp() {
        this.sendTimestamp_ = 0;
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnalyticsEventHeaderBuilder newBuilder() {
        return (AnalyticsEventHeaderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnalyticsEventHeaderBuilder newBuilder(SlangProtocolPB$SlangAnalyticsEventHeaderPB prototype) {
        return (AnalyticsEventHeaderBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAnalyticsEventHeaderPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAnalyticsEventHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SlangProtocolPB$SlangAnalyticsEventHeaderPB> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangAnalyticsEventHeaderPB();
            case NEW_BUILDER:
                return new AnalyticsEventHeaderBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\u0002", new Object[]{"appInfo_", "deviceInfo_", "sdkInfo_", "envInfo_", "sendTimestamp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangAnalyticsEventHeaderPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangAnalyticsEventHeaderPB.class, DEFAULT_INSTANCE);
    }

    public static Parser<SlangProtocolPB$SlangAnalyticsEventHeaderPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
