package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ResponseOrBuilder;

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

public final class SlangProtocolPB$SlangASRHintItemPB extends GeneratedMessageLite<SlangProtocolPB$SlangASRHintItemPB, SlangProtocolPB$SlangASRHintItemPB.Builder> implements ResponseOrBuilder
{
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$SlangASRHintItemPB DEFAULT_INSTANCE;
    public static volatile Parser<SlangProtocolPB$SlangASRHintItemPB> PARSER;
    public static final int PHRASES_FIELD_NUMBER = 2;
    public String language_;
    public Internal.ProtobufList<String> phrases_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangASRHintItemPB.class, DEFAULT_INSTANCE = new SlangProtocolPB$SlangASRHintItemPB());
    }
    
    public SlangProtocolPB$SlangASRHintItemPB() {
        this.language_ = "";
        this.phrases_ = GeneratedMessageLite.emptyProtobufList();
    }
    
    private void addAllPhrases(final Iterable<String> iterable) {
        this.ensurePhrasesIsMutable();
        AbstractMessageLite.addAll(iterable, this.phrases_);
    }
    
    private void addPhrases(final String s) {
        s.getClass();
        this.ensurePhrasesIsMutable();
        this.phrases_.add(s);
    }
    
    private void addPhrasesBytes(final ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.ensurePhrasesIsMutable();
        this.phrases_.add(byteString.toStringUtf8());
    }
    
    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }
    
    private void clearPhrases() {
        this.phrases_ = GeneratedMessageLite.emptyProtobufList();
    }
    
    // Replaces a shared immutable list with a mutable copy before modifying it
    private void ensurePhrasesIsMutable() {
        final Internal.ProtobufList<String> phrases_ = this.phrases_;
        if (!phrases_.isModifiable()) {
            this.phrases_ = GeneratedMessageLite.mutableCopy(phrases_);
        }
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB getDefaultInstance() {
        return SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE;
    }
    
    public static Builder newBuilder() {
        return (Builder)SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, inputStream);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, byteString);
    }
    
    public static Parser<SlangProtocolPB$SlangASRHintItemPB> parser() {
        return SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE.getParserForType();
    }
    
    private void setLanguage(final String language_) {
        language_.getClass();
        this.language_ = language_;
    }
    
    private void setLanguageBytes(final ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.language_ = byteString.toStringUtf8();
    }
    
    private void setPhrases(final int n, final String s) {
        s.getClass();
        this.ensurePhrasesIsMutable();
        this.phrases_.set(n, s);
    }
    
    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte) 1;
            }
            case 5: {
                // Lazily create the shared parser with double-checked locking
                Parser<SlangProtocolPB$SlangASRHintItemPB> parser;
                if ((parser = SlangProtocolPB$SlangASRHintItemPB.PARSER) == null) {
                    synchronized (SlangProtocolPB$SlangASRHintItemPB.class) {
                        if ((parser = SlangProtocolPB$SlangASRHintItemPB.PARSER) == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$SlangASRHintItemPB>(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE);
                            SlangProtocolPB$SlangASRHintItemPB.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE;
            }
            case 3: {
                // Encoded field layout for the lite runtime
                final Object[] array = {"language_", "phrases_"};
                return GeneratedMessageLite.newMessageInfo(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", array);
            }
            case 2: {
                return new Builder();
            }
            case 1: {
                return new SlangProtocolPB$SlangASRHintItemPB();
            }
        }
    }
    
    public String getLanguage() {
        return this.language_;
    }
    
    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }
    
    public String getPhrases(final int n) {
        return this.phrases_.get(n);
    }
    
    public ByteString getPhrasesBytes(final int n) {
        return ByteString.copyFromUtf8(this.phrases_.get(n));
    }
    
    public int getPhrasesCount() {
        return this.phrases_.size();
    }
    
    public List<String> getPhrasesList() {
        return this.phrases_;
    }
    
    public static Builder newBuilder(final SlangProtocolPB$SlangASRHintItemPB prototype) {
        return (Builder)SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, codedInputStream);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, inputStream);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, buffer);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final ByteBuffer buffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, buffer, extensionRegistry);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, data);
    }
    
    public static SlangProtocolPB$SlangASRHintItemPB parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangASRHintItemPB, Builder> implements ResponseOrBuilder
    {
        public Builder() {
            super(SlangProtocolPB$SlangASRHintItemPB.DEFAULT_INSTANCE);
        }
    }
}
