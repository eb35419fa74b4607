package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ResponseOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;

import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangASRHintsPB extends
        GeneratedMessageLite<SlangProtocolPB$SlangASRHintsPB,
                SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder> implements
        MessageLiteOrBuilder {
    public SlangProtocolPB$SlangASRHintsPB() {
        hintItems_ = emptyProtobufList();
    }

    private void addAllHintItems (
            java.lang.Iterable<? extends SlangProtocolPB$SlangASRHintItemPB> values) {
        ensureHintItemsIsMutable();
        AbstractMessageLite.addAll(values, hintItems_);
    }

    private void addHintItems(int index, SlangProtocolPB$SlangASRHintItemPB value) {
        value.getClass();
        ensureHintItemsIsMutable();
        hintItems_.add(index, value);
    }

    private void addHintItems(SlangProtocolPB$SlangASRHintItemPB value) {
        value.getClass();
        ensureHintItemsIsMutable();
        hintItems_.add(value);
    }

    private void clearHintItems() {
        hintItems_ = emptyProtobufList();
    }

    private void ensureHintItemsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangASRHintItemPB> tmp = hintItems_;
        if (!tmp.isModifiable()) {
            hintItems_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static SlangProtocolPB$SlangASRHintsPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder newBuilder() {
        return (SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder newBuilder(
            SlangProtocolPB$SlangASRHintsPB prototype) {
        return (SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseDelimitedFrom(
            java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseDelimitedFrom(
            java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangASRHintsPB parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangASRHintsPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeHintItems(int index) {
        ensureHintItemsIsMutable();
        hintItems_.remove(index);
    }

    private void setHintItems(
            int index, SlangProtocolPB$SlangASRHintItemPB value) {
        value.getClass();
        ensureHintItemsIsMutable();
        hintItems_.set(index, value);
    }

    // Entry point the protobuf runtime calls for instances, builders, schema info and the parser.
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SlangProtocolPB$SlangASRHintsPB();
            }
            case NEW_BUILDER: {
                return new SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "hintItems_",
                        SlangProtocolPB$SlangASRHintItemPB.class,
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangASRHintsPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangASRHintsPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$SlangASRHintsPB>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int HINT_ITEMS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<SlangProtocolPB$SlangASRHintItemPB> hintItems_;

    public java.util.List<SlangProtocolPB$SlangASRHintItemPB> getHintItemsList() {
        return hintItems_;
    }

    public java.util.List<? extends ResponseOrBuilder>
    getHintItemsOrBuilderList() {
        return hintItems_;
    }

    public int getHintItemsCount() {
        return hintItems_.size();
    }

    public SlangProtocolPB$SlangASRHintItemPB getHintItems(int index) {
        return hintItems_.get(index);
    }

    public ResponseOrBuilder getHintItemsOrBuilder(
            int index) {
        return hintItems_.get(index);
    }

    public static final SlangProtocolPB$SlangASRHintsPB DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangASRHintsPB();
        GeneratedMessageLite.registerDefaultInstance(
                SlangProtocolPB$SlangASRHintsPB.class, DEFAULT_INSTANCE);
    }

    public static volatile Parser<SlangProtocolPB$SlangASRHintsPB> PARSER;

    public static final class ASRHintsBuilder extends
            GeneratedMessageLite.Builder<SlangProtocolPB$SlangASRHintsPB,
                    SlangProtocolPB$SlangASRHintsPB.ASRHintsBuilder> implements
            MessageLiteOrBuilder {
        public ASRHintsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
