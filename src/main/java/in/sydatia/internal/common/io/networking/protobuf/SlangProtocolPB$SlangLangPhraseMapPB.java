package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessage;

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

public final class SlangProtocolPB$SlangLangPhraseMapPB extends GeneratedMessageLite<SlangProtocolPB$SlangLangPhraseMapPB, SlangProtocolPB$SlangLangPhraseMapPB.PhraseMapBuilder> implements ProtoMessage {
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final int PHRASES_FIELD_NUMBER = 2;
    public static final SlangProtocolPB$SlangLangPhraseMapPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangLangPhraseMapPB();
    public static volatile Parser<SlangProtocolPB$SlangLangPhraseMapPB> PARSER;
    public String language_ = "";
    public Internal.ProtobufList<String> phrases_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangLangPhraseMapPB.class, DEFAULT_INSTANCE);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangLangPhraseMapPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangLangPhraseMapPB();
            case NEW_BUILDER:
                return new PhraseMapBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    // Describes the message's fields to the lite runtime.
                    Object[] fields = {"language_", "phrases_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u021a", fields);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (SlangProtocolPB$SlangLangPhraseMapPB.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getLanguage() {
        return this.language_;
    }

    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    private void setLanguage(String value) {
        value.getClass();
        this.language_ = value;
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void setLanguageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.language_ = value.toStringUtf8();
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
        this.phrases_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addPhrasesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensurePhrasesIsMutable();
        this.phrases_.add(value.toStringUtf8());
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangLangPhraseMapPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhraseMapBuilder newBuilder() {
        return (PhraseMapBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhraseMapBuilder newBuilder(SlangProtocolPB$SlangLangPhraseMapPB prototype) {
        return (PhraseMapBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PhraseMapBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangLangPhraseMapPB, PhraseMapBuilder> implements ProtoMessage {
        public PhraseMapBuilder() {
            super(SlangProtocolPB$SlangLangPhraseMapPB.DEFAULT_INSTANCE);
        }
    }
}
