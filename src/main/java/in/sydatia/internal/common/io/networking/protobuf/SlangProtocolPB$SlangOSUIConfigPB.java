package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.OsType;
import app.voice.RecommendationOrBuilder;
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

public final class SlangProtocolPB$SlangOSUIConfigPB extends GeneratedMessageLite<SlangProtocolPB$SlangOSUIConfigPB, SlangProtocolPB$SlangOSUIConfigPB.Builder> implements RecommendationOrBuilder {
    public static final SlangProtocolPB$SlangOSUIConfigPB DEFAULT_INSTANCE;
    public static final int OS_TYPE_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangOSUIConfigPB> PARSER;
    public static final int UI_CONFIG_FIELD_NUMBER = 2;
    public int osType_;
    public SlangProtocolPB$SlangUIConfigPB uiConfig_;

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangOSUIConfigPB, Builder> implements RecommendationOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangOSUIConfigPB.DEFAULT_INSTANCE);
        }
    }

    public static void access$79500(SlangProtocolPB$SlangOSUIConfigPB message, int value) {
        message.setOsTypeValue(value);
    }

    public static void access$79600(SlangProtocolPB$SlangOSUIConfigPB message, OsType value) {
        message.setOsType(value);
    }

    public static void access$79700(SlangProtocolPB$SlangOSUIConfigPB message) {
        message.clearOsType();
    }

    public static void access$79800(SlangProtocolPB$SlangOSUIConfigPB message, SlangProtocolPB$SlangUIConfigPB value) {
        message.setUiConfig(value);
    }

    public static void access$79900(SlangProtocolPB$SlangOSUIConfigPB message, SlangProtocolPB$SlangUIConfigPB value) {
        message.mergeUiConfig(value);
    }

    public static void access$80000(SlangProtocolPB$SlangOSUIConfigPB message) {
        message.clearUiConfig();
    }

    private void clearOsType() {
        this.osType_ = 0;
    }

    private void clearUiConfig() {
        this.uiConfig_ = null;
    }

    public static SlangProtocolPB$SlangOSUIConfigPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeUiConfig(SlangProtocolPB$SlangUIConfigPB value) {
        value.getClass();
        SlangProtocolPB$SlangUIConfigPB builder = this.uiConfig_;
        if (builder == null || builder == SlangProtocolPB$SlangUIConfigPB.getDefaultInstance()) {
            builder = value;
        } else {
            GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangUIConfigPB.newBuilder((SlangProtocolPB$SlangUIConfigPB) this.uiConfig_);
            newBuilder.mergeFrom((SlangProtocolPB$SlangUIConfigPB) value);
            builder = (SlangProtocolPB$SlangUIConfigPB) newBuilder.buildPartial();
        }
        this.uiConfig_ = builder;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangOSUIConfigPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangOSUIConfigPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangOSUIConfigPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangOSUIConfigPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOsType(OsType value) {
        this.osType_ = value.getNumber();
    }

    private void setOsTypeValue(int value) {
        this.osType_ = value;
    }

    private void setUiConfig(SlangProtocolPB$SlangUIConfigPB value) {
        value.getClass();
        this.uiConfig_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangOSUIConfigPB();
            case 2:
                return new Builder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", new Object[]{"osType_", "uiConfig_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangOSUIConfigPB.class) {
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

    public OsType getOsType() {
        OsType result = OsType.forNumber(this.osType_);
        return result == null ? OsType.UNRECOGNIZED : result;
    }

    public int getOsTypeValue() {
        return this.osType_;
    }

    public SlangProtocolPB$SlangUIConfigPB getUiConfig() {
        SlangProtocolPB$SlangUIConfigPB slangProtocolPB$SlangUIConfigPB = this.uiConfig_;
        return slangProtocolPB$SlangUIConfigPB == null ? SlangProtocolPB$SlangUIConfigPB.getDefaultInstance() : slangProtocolPB$SlangUIConfigPB;
    }

    public boolean hasUiConfig() {
        return this.uiConfig_ != null;
    }

    static {
        SlangProtocolPB$SlangOSUIConfigPB defaultInstance = new SlangProtocolPB$SlangOSUIConfigPB();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangOSUIConfigPB.class, defaultInstance);
    }
}
