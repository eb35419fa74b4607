package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ConfigOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangContextPB extends GeneratedMessageLite<SlangProtocolPB$SlangContextPB, SlangProtocolPB$SlangContextPB.Builder> implements MessageLiteOrBuilder {
    public static volatile Parser<SlangProtocolPB$SlangContextPB> PARSER;
    public static final int STACK_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$SlangContextPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangContextPB();
    public Internal.ProtobufList<SlangProtocolPB$SlangContextItemPB> stack_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SlangProtocolPB$SlangContextPB, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangContextPB.DEFAULT_INSTANCE);
        }

        public final void addStack(SlangProtocolPB$SlangContextItemPB item) {
            copyOnWrite();
            ((SlangProtocolPB$SlangContextPB) instance).addStack(item);
        }
    }

    private void addAllStack(Iterable<? extends SlangProtocolPB$SlangContextItemPB> iterable) {
        ensureStackIsMutable();
        AbstractMessageLite.addAll((Iterable) iterable, this.stack_);
    }

    private void addStack(int i, SlangProtocolPB$SlangContextItemPB item) {
        if (item != null) {
            ensureStackIsMutable();
            this.stack_.add(i, item);
            return;
        }
        throw new NullPointerException();
    }

    public List<SlangProtocolPB$SlangContextItemPB> getStackList() {
        return this.stack_;
    }

    private void clearStack() {
        this.stack_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addStack(SlangProtocolPB$SlangContextItemPB item) {
        if (item != null) {
            ensureStackIsMutable();
            this.stack_.add(item);
            return;
        }
        throw new NullPointerException();
    }

    public SlangProtocolPB$SlangContextItemPB getStack(int i) {
        return (SlangProtocolPB$SlangContextItemPB) this.stack_.get(i);
    }

    private void removeStack(int i) {
        ensureStackIsMutable();
        this.stack_.remove(i);
    }

    private void setStack(int i, SlangProtocolPB$SlangContextItemPB item) {
        if (item != null) {
            ensureStackIsMutable();
            this.stack_.set(i, item);
            return;
        }
        throw new NullPointerException();
    }

    public int getStackCount() {
        return this.stack_.size();
    }

    public static SlangProtocolPB$SlangContextPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangContextPB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangContextPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangContextPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangContextPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder(SlangProtocolPB$SlangContextPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SlangProtocolPB$SlangContextPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public ConfigOrBuilder getStackOrBuilder(int i) {
        return (ConfigOrBuilder) this.stack_.get(i);
    }

    public List<? extends ConfigOrBuilder> getStackOrBuilderList() {
        return this.stack_;
    }

    // Replaces a shared, unmodifiable list with a mutable copy before writing.
    private void ensureStackIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangContextItemPB> stack = this.stack_;
        if (!stack.isModifiable()) {
            this.stack_ = GeneratedMessageLite.mutableCopy(stack);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangContextPB.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangContextPB();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"stack_", SlangProtocolPB$SlangContextItemPB.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SlangProtocolPB$SlangContextPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangContextPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
