package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoOptionsC;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangStopWordsPB extends GeneratedMessageLite<SlangProtocolPB$SlangStopWordsPB, SlangProtocolPB$SlangStopWordsPB.StopWordsBuilder> implements MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangStopWordsPB DEFAULT_INSTANCE;
    public static volatile Parser<SlangProtocolPB$SlangStopWordsPB> PARSER;
    public static final int STOP_WORDS_ITEMS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<SlangProtocolPB$SlangStopWordsItemPB> stopWordsItems_ = emptyProtobufList();

    public static void access$64700(SlangProtocolPB$SlangStopWordsPB message, int index, SlangProtocolPB$SlangStopWordsItemPB value) {
        message.setStopWordsItems(index, value);
    }

    public static void access$64800(SlangProtocolPB$SlangStopWordsPB message, SlangProtocolPB$SlangStopWordsItemPB value) {
        message.addStopWordsItems(value);
    }

    public static void access$64900(SlangProtocolPB$SlangStopWordsPB message, int index, SlangProtocolPB$SlangStopWordsItemPB value) {
        message.addStopWordsItems(index, value);
    }

    public static void access$65000(SlangProtocolPB$SlangStopWordsPB message, Iterable values) {
        message.addAllStopWordsItems(values);
    }

    public static void access$65100(SlangProtocolPB$SlangStopWordsPB message) {
        message.clearStopWordsItems();
    }

    public static void access$65200(SlangProtocolPB$SlangStopWordsPB message, int index) {
        message.removeStopWordsItems(index);
    }

    private void ensureStopWordsItemsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangStopWordsItemPB> items = this.stopWordsItems_;
        if (!items.isModifiable()) {
            this.stopWordsItems_ = GeneratedMessageLite.mutableCopy(items);
        }
    }

    private void setStopWordsItems(int index, SlangProtocolPB$SlangStopWordsItemPB value) {
        value.getClass();
        ensureStopWordsItemsIsMutable();
        this.stopWordsItems_.set(index, value);
    }

    private void addStopWordsItems(SlangProtocolPB$SlangStopWordsItemPB value) {
        value.getClass();
        ensureStopWordsItemsIsMutable();
        this.stopWordsItems_.add(value);
    }

    private void addStopWordsItems(int index, SlangProtocolPB$SlangStopWordsItemPB value) {
        value.getClass();
        ensureStopWordsItemsIsMutable();
        this.stopWordsItems_.add(index, value);
    }

    private void addAllStopWordsItems(Iterable<? extends SlangProtocolPB$SlangStopWordsItemPB> values) {
        ensureStopWordsItemsIsMutable();
        AbstractMessageLite.addAll(values, this.stopWordsItems_);
    }

    private void clearStopWordsItems() {
        this.stopWordsItems_ = emptyProtobufList();
    }

    private void removeStopWordsItems(int index) {
        ensureStopWordsItemsIsMutable();
        this.stopWordsItems_.remove(index);
    }

    public List<SlangProtocolPB$SlangStopWordsItemPB> getStopWordsItemsList() {
        return this.stopWordsItems_;
    }

    public List<? extends ProtoOptionsC> getStopWordsItemsOrBuilderList() {
        return this.stopWordsItems_;
    }

    public int getStopWordsItemsCount() {
        return this.stopWordsItems_.size();
    }

    public SlangProtocolPB$SlangStopWordsItemPB getStopWordsItems(int index) {
        return this.stopWordsItems_.get(index);
    }

    public ProtoOptionsC getStopWordsItemsOrBuilder(int index) {
        return this.stopWordsItems_.get(index);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStopWordsPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StopWordsBuilder newBuilder() {
        return (StopWordsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StopWordsBuilder newBuilder(SlangProtocolPB$SlangStopWordsPB prototype) {
        return (StopWordsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class StopWordsBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangStopWordsPB, StopWordsBuilder> implements MessageLiteOrBuilder {
        public StopWordsBuilder() {
            super(SlangProtocolPB$SlangStopWordsPB.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SlangProtocolPB$SlangStopWordsPB> result;
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangStopWordsPB();
            case 2:
                return new StopWordsBuilder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"stopWordsItems_", SlangProtocolPB$SlangStopWordsItemPB.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangStopWordsPB> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (SlangProtocolPB$SlangStopWordsPB.class) {
                    result = PARSER;
                    if (result == null) {
                        result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = result;
                    }
                }
                return result;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SlangProtocolPB$SlangStopWordsPB defaultInstance = new SlangProtocolPB$SlangStopWordsPB();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangStopWordsPB.class, defaultInstance);
    }

    public static SlangProtocolPB$SlangStopWordsPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangStopWordsPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
