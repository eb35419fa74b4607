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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangStopWordsItemPB extends GeneratedMessageLite<SlangProtocolPB$SlangStopWordsItemPB, SlangProtocolPB$SlangStopWordsItemPB.StopWordsItemBuilder> implements ProtoOptionsC {
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$SlangStopWordsItemPB DEFAULT_INSTANCE;
    public static final int PHRASES_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangStopWordsItemPB> PARSER;
    public String language_ = "";
    public Internal.ProtobufList<String> phrases_ = emptyProtobufList();

    public static void access$65500(SlangProtocolPB$SlangStopWordsItemPB message, String value) {
        message.setLanguage(value);
    }

    public static void access$65600(SlangProtocolPB$SlangStopWordsItemPB message) {
        message.clearLanguage();
    }

    public static void access$65700(SlangProtocolPB$SlangStopWordsItemPB message, ByteString value) {
        message.setLanguageBytes(value);
    }

    public static void access$65800(SlangProtocolPB$SlangStopWordsItemPB message, int index, String value) {
        message.setPhrases(index, value);
    }

    public static void access$65900(SlangProtocolPB$SlangStopWordsItemPB message, String value) {
        message.addPhrases(value);
    }

    public static void access$66000(SlangProtocolPB$SlangStopWordsItemPB message, Iterable values) {
        message.addAllPhrases(values);
    }

    public static void access$66100(SlangProtocolPB$SlangStopWordsItemPB message) {
        message.clearPhrases();
    }

    public static void access$66200(SlangProtocolPB$SlangStopWordsItemPB message, ByteString value) {
        message.addPhrasesBytes(value);
    }

    private void setLanguage(String value) {
        value.getClass();
        this.language_ = value;
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void setLanguageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.language_ = value.toStringUtf8();
    }

    private void ensurePhrasesIsMutable() {
        Internal.ProtobufList<String> phrases = this.phrases_;
        if (!phrases.isModifiable()) {
            this.phrases_ = GeneratedMessageLite.mutableCopy(phrases);
        }
    }

    private void setPhrases(int index, String value) {
        value.getClass();
        ensurePhrasesIsMutable();
        this.phrases_.set(index, value);
    }

    private void addPhrases(String value) {
        value.getClass();
        ensurePhrasesIsMutable();
        this.phrases_.add(value);
    }

    private void addAllPhrases(Iterable<String> values) {
        ensurePhrasesIsMutable();
        AbstractMessageLite.addAll(values, this.phrases_);
    }

    private void clearPhrases() {
        this.phrases_ = emptyProtobufList();
    }

    private void addPhrasesBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensurePhrasesIsMutable();
        this.phrases_.add(value.toStringUtf8());
    }

    public String getLanguage() {
        return this.language_;
    }

    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    public List<String> getPhrasesList() {
        return this.phrases_;
    }

    public int getPhrasesCount() {
        return this.phrases_.size();
    }

    public String getPhrases(int index) {
        return this.phrases_.get(index);
    }

    public ByteString getPhrasesBytes(int index) {
        return ByteString.copyFromUtf8(this.phrases_.get(index));
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StopWordsItemBuilder newBuilder() {
        return (StopWordsItemBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StopWordsItemBuilder newBuilder(SlangProtocolPB$SlangStopWordsItemPB prototype) {
        return (StopWordsItemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class StopWordsItemBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangStopWordsItemPB, StopWordsItemBuilder> implements ProtoOptionsC {
        public StopWordsItemBuilder() {
            super(SlangProtocolPB$SlangStopWordsItemPB.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SlangProtocolPB$SlangStopWordsItemPB> result;
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangStopWordsItemPB();
            case 2:
                return new StopWordsItemBuilder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[]{"language_", "phrases_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangStopWordsItemPB> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (SlangProtocolPB$SlangStopWordsItemPB.class) {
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
        SlangProtocolPB$SlangStopWordsItemPB defaultInstance = new SlangProtocolPB$SlangStopWordsItemPB();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangStopWordsItemPB.class, defaultInstance);
    }

    public static SlangProtocolPB$SlangStopWordsItemPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangStopWordsItemPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
