package in.sydatia.internal.common.io.networking.protobuf;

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

public final class SlangProtocolPB$SlangCompletionContextPB extends GeneratedMessageLite<SlangProtocolPB$SlangCompletionContextPB, SlangProtocolPB$SlangCompletionContextPB.SlangCompletionContextBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangCompletionContextPB> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$SlangCompletionContextPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangCompletionContextPB();
    public String type_ = "";
    public String data_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangCompletionContextPB.class, DEFAULT_INSTANCE);
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    public static SlangProtocolPB$SlangCompletionContextPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SlangCompletionContextBuilder newBuilder() {
        return (SlangCompletionContextBuilder) ((SlangCompletionContextBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static SlangCompletionContextBuilder newBuilder(SlangProtocolPB$SlangCompletionContextPB prototype) {
        return (SlangCompletionContextBuilder) ((SlangCompletionContextBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangCompletionContextPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangCompletionContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangCompletionContextPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(String value) {
        value.getClass();
        this.data_ = value;
    }

    private void setDataBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.data_ = value.toStringUtf8();
    }

    private void setType(String value) {
        value.getClass();
        this.type_ = value;
    }

    private void setTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.type_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangCompletionContextPB();
            case NEW_BUILDER:
                return new SlangCompletionContextBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"type_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SlangProtocolPB$SlangCompletionContextPB> tmp = PARSER;
                if (tmp != null) {
                    return tmp;
                }
                synchronized (SlangProtocolPB$SlangCompletionContextPB.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                    tmp = PARSER;
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getData() {
        return this.data_;
    }

    public ByteString getDataBytes() {
        return ByteString.copyFromUtf8(this.data_);
    }

    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public static final class SlangCompletionContextBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangCompletionContextPB, SlangCompletionContextBuilder> implements MessageLiteOrBuilder {
        public SlangCompletionContextBuilder() {
            super(SlangProtocolPB$SlangCompletionContextPB.DEFAULT_INSTANCE);
        }
    }
}
