package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangEnvInfoPB extends GeneratedMessageLite<SlangProtocolPB$SlangEnvInfoPB, SlangProtocolPB$SlangEnvInfoPB.EnvInfoBuilder> implements MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangEnvInfoPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangEnvInfoPB();
    public static final int IP_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangEnvInfoPB> PARSER = null;
    public static final int WIFI_FIELD_NUMBER = 2;
    public String ip_ = "";
    public boolean wifi_;

    public static final class EnvInfoBuilder extends Builder<SlangProtocolPB$SlangEnvInfoPB, EnvInfoBuilder> implements MessageLiteOrBuilder {
        public EnvInfoBuilder() {
            super(SlangProtocolPB$SlangEnvInfoPB.DEFAULT_INSTANCE);
        }
    }

    private void clearIp() {
        this.ip_ = getDefaultInstance().getIp();
    }

    private void setIp(String value) {
        if (value != null) {
            this.ip_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIpBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.ip_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getIp() {
        return this.ip_;
    }

    public ByteString getIpBytes() {
        return ByteString.copyFromUtf8(this.ip_);
    }

    private void clearWifi() {
        this.wifi_ = false;
    }

    private void setWifi(boolean value) {
        this.wifi_ = value;
    }

    public boolean getWifi() {
        return this.wifi_;
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangEnvInfoPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEnvInfoPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnvInfoBuilder newBuilder() {
        return (EnvInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EnvInfoBuilder newBuilder(SlangProtocolPB$SlangEnvInfoPB prototype) {
        return (EnvInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangEnvInfoPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangEnvInfoPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangEnvInfoPB();
            case 2:
                return new EnvInfoBuilder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0007", new Object[]{"ip_", "wifi_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangEnvInfoPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangEnvInfoPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangEnvInfoPB.class, DEFAULT_INSTANCE);
    }
}
