package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoMessageOptions;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangEntityTypeMetadataPB extends GeneratedMessageLite<SlangProtocolPB$SlangEntityTypeMetadataPB, SlangProtocolPB$SlangEntityTypeMetadataPB.EntityTypeMetadataBuilder> implements ProtoMessageOptions {
    public static final SlangProtocolPB$SlangEntityTypeMetadataPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangEntityTypeMetadataPB();
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangEntityTypeMetadataPB> PARSER;
    public String name_ = "";
    public String description_ = "";

    public static final class EntityTypeMetadataBuilder extends Builder<SlangProtocolPB$SlangEntityTypeMetadataPB, EntityTypeMetadataBuilder> implements ProtoMessageOptions {
        public EntityTypeMetadataBuilder() {
            super(SlangProtocolPB$SlangEntityTypeMetadataPB.DEFAULT_INSTANCE);
        }
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setNameBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void clearDescription() {
        this.description_ = getDefaultInstance().getDescription();
    }

    private void setDescription(String value) {
        if (value != null) {
            this.description_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDescriptionBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.description_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getDescription() {
        return this.description_;
    }

    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangEntityTypeMetadataPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EntityTypeMetadataBuilder newBuilder() {
        return (EntityTypeMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EntityTypeMetadataBuilder newBuilder(SlangProtocolPB$SlangEntityTypeMetadataPB prototype) {
        return (EntityTypeMetadataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangEntityTypeMetadataPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangEntityTypeMetadataPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangEntityTypeMetadataPB();
            case 2:
                return new EntityTypeMetadataBuilder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"name_", "description_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangEntityTypeMetadataPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangEntityTypeMetadataPB.class) {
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
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangEntityTypeMetadataPB.class, DEFAULT_INSTANCE);
    }
}
