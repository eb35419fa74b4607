package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.OsType;
import app.voice.ProtoMessage2;
import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangOSLocaleConfigPB extends GeneratedMessageLite<SlangProtocolPB$SlangOSLocaleConfigPB, SlangProtocolPB$SlangOSLocaleConfigPB.Builder> implements ProtoMessage2 {
    public static final SlangProtocolPB$SlangOSLocaleConfigPB DEFAULT_INSTANCE;
    public static final int LOCALE_CONFIG_FIELD_NUMBER = 2;
    public static final int OS_TYPE_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangOSLocaleConfigPB> PARSER;
    public SlangProtocolPB$SlangLocaleConfigPB localeConfig_;
    public int osType_;

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangOSLocaleConfigPB, Builder> implements ProtoMessage2 {
        public Builder() {
            super(SlangProtocolPB$SlangOSLocaleConfigPB.DEFAULT_INSTANCE);
        }
    }

    public static void access$83100(SlangProtocolPB$SlangOSLocaleConfigPB message, int value) {
        message.setOsTypeValue(value);
    }

    public static void access$83200(SlangProtocolPB$SlangOSLocaleConfigPB message, OsType value) {
        message.setOsType(value);
    }

    public static void access$83300(SlangProtocolPB$SlangOSLocaleConfigPB message) {
        message.clearOsType();
    }

    public static void access$83400(SlangProtocolPB$SlangOSLocaleConfigPB message, SlangProtocolPB$SlangLocaleConfigPB value) {
        message.setLocaleConfig(value);
    }

    public static void access$83500(SlangProtocolPB$SlangOSLocaleConfigPB message, SlangProtocolPB$SlangLocaleConfigPB value) {
        message.mergeLocaleConfig(value);
    }

    public static void access$83600(SlangProtocolPB$SlangOSLocaleConfigPB message) {
        message.clearLocaleConfig();
    }

    private void clearLocaleConfig() {
        this.localeConfig_ = null;
    }

    private void clearOsType() {
        this.osType_ = 0;
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLocaleConfig(SlangProtocolPB$SlangLocaleConfigPB value) {
        value.getClass();
        SlangProtocolPB$SlangLocaleConfigPB builder = this.localeConfig_;
        if (builder == null || builder == SlangProtocolPB$SlangLocaleConfigPB.getDefaultInstance()) {
            builder = value;
        } else {
            GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangLocaleConfigPB.newBuilder((SlangProtocolPB$SlangLocaleConfigPB) this.localeConfig_);
            newBuilder.mergeFrom((SlangProtocolPB$SlangLocaleConfigPB) value);
            builder = (SlangProtocolPB$SlangLocaleConfigPB) newBuilder.buildPartial();
        }
        this.localeConfig_ = builder;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangOSLocaleConfigPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangOSLocaleConfigPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSLocaleConfigPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangOSLocaleConfigPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLocaleConfig(SlangProtocolPB$SlangLocaleConfigPB value) {
        value.getClass();
        this.localeConfig_ = value;
    }

    private void setOsType(OsType value) {
        this.osType_ = value.getNumber();
    }

    private void setOsTypeValue(int value) {
        this.osType_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangOSLocaleConfigPB();
            case 2:
                return new Builder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", new Object[]{"osType_", "localeConfig_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangOSLocaleConfigPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public SlangProtocolPB$SlangLocaleConfigPB getLocaleConfig() {
        SlangProtocolPB$SlangLocaleConfigPB slangProtocolPB$SlangLocaleConfigPB = this.localeConfig_;
        return slangProtocolPB$SlangLocaleConfigPB == null ? SlangProtocolPB$SlangLocaleConfigPB.getDefaultInstance() : slangProtocolPB$SlangLocaleConfigPB;
    }

    public OsType getOsType() {
        OsType result = OsType.forNumber(this.osType_);
        return result == null ? OsType.UNRECOGNIZED : result;
    }

    public int getOsTypeValue() {
        return this.osType_;
    }

    public boolean hasLocaleConfig() {
        return this.localeConfig_ != null;
    }

    static {
        SlangProtocolPB$SlangOSLocaleConfigPB defaultInstance = new SlangProtocolPB$SlangOSLocaleConfigPB();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangOSLocaleConfigPB.class, defaultInstance);
    }
}
