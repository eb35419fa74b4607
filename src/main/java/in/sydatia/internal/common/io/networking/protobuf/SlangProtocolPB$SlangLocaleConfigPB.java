package in.sydatia.internal.common.io.networking.protobuf;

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

public final class SlangProtocolPB$SlangLocaleConfigPB extends GeneratedMessageLite<SlangProtocolPB$SlangLocaleConfigPB, SlangProtocolPB$SlangLocaleConfigPB.LocaleConfigBuilder> implements MessageLiteOrBuilder {
    public static final int DEFAULT_LANGUAGE_FIELD_NUMBER = 1;
    public static final int REQUESTED_LANGUAGES_FIELD_NUMBER = 2;
    public static final SlangProtocolPB$SlangLocaleConfigPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangLocaleConfigPB();
    public static volatile Parser<SlangProtocolPB$SlangLocaleConfigPB> PARSER;
    public String defaultLanguage_ = "";
    public Internal.ProtobufList<String> requestedLanguages_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangLocaleConfigPB.class, DEFAULT_INSTANCE);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangLocaleConfigPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangLocaleConfigPB();
            case NEW_BUILDER:
                return new LocaleConfigBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    // Describes the message's fields to the lite runtime.
                    Object[] fields = {"defaultLanguage_", "requestedLanguages_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u021a", fields);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (SlangProtocolPB$SlangLocaleConfigPB.class) {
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

    public String getDefaultLanguage() {
        return this.defaultLanguage_;
    }

    public ByteString getDefaultLanguageBytes() {
        return ByteString.copyFromUtf8(this.defaultLanguage_);
    }

    private void setDefaultLanguage(String value) {
        value.getClass();
        this.defaultLanguage_ = value;
    }

    private void clearDefaultLanguage() {
        this.defaultLanguage_ = getDefaultInstance().getDefaultLanguage();
    }

    private void setDefaultLanguageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.defaultLanguage_ = value.toStringUtf8();
    }

    public List<String> getRequestedLanguagesList() {
        return this.requestedLanguages_;
    }

    public int getRequestedLanguagesCount() {
        return this.requestedLanguages_.size();
    }

    public String getRequestedLanguages(int index) {
        return this.requestedLanguages_.get(index);
    }

    public ByteString getRequestedLanguagesBytes(int index) {
        return ByteString.copyFromUtf8(this.requestedLanguages_.get(index));
    }

    private void ensureRequestedLanguagesIsMutable() {
        Internal.ProtobufList<String> requestedLanguages = this.requestedLanguages_;
        if (!requestedLanguages.isModifiable()) {
            this.requestedLanguages_ = GeneratedMessageLite.mutableCopy(requestedLanguages);
        }
    }

    private void setRequestedLanguages(int index, String value) {
        value.getClass();
        ensureRequestedLanguagesIsMutable();
        this.requestedLanguages_.set(index, value);
    }

    private void addRequestedLanguages(String value) {
        value.getClass();
        ensureRequestedLanguagesIsMutable();
        this.requestedLanguages_.add(value);
    }

    private void addAllRequestedLanguages(Iterable<String> values) {
        ensureRequestedLanguagesIsMutable();
        AbstractMessageLite.addAll(values, this.requestedLanguages_);
    }

    private void clearRequestedLanguages() {
        this.requestedLanguages_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addRequestedLanguagesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureRequestedLanguagesIsMutable();
        this.requestedLanguages_.add(value.toStringUtf8());
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangLocaleConfigPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LocaleConfigBuilder newBuilder() {
        return (LocaleConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LocaleConfigBuilder newBuilder(SlangProtocolPB$SlangLocaleConfigPB prototype) {
        return (LocaleConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class LocaleConfigBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangLocaleConfigPB, LocaleConfigBuilder> implements MessageLiteOrBuilder {
        public LocaleConfigBuilder() {
            super(SlangProtocolPB$SlangLocaleConfigPB.DEFAULT_INSTANCE);
        }
    }
}
