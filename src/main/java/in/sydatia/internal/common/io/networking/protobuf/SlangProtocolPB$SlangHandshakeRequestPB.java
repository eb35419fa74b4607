package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.OsType;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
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
import java.util.Set;

public final class SlangProtocolPB$SlangHandshakeRequestPB extends GeneratedMessageLite<SlangProtocolPB$SlangHandshakeRequestPB, SlangProtocolPB$SlangHandshakeRequestPB.HandshakeRequestBuilder> implements MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangHandshakeRequestPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangHandshakeRequestPB();
    public static final int HEADER_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangHandshakeRequestPB> PARSER;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    public static final int REQUESTED_LANGUAGES_FIELD_NUMBER = 2;
    public SlangProtocolPB$SlangRequestHeaderPB header_;
    public int platform_;
    public Internal.ProtobufList<String> requestedLanguages_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangHandshakeRequestPB.class, DEFAULT_INSTANCE);
    }

    private void addAllRequestedLanguages(Iterable<String> iterable) {
        ensureRequestedLanguagesIsMutable();
        AbstractMessageLite.addAll(iterable, this.requestedLanguages_);
    }

    private void addRequestedLanguages(String str) {
        str.getClass();
        ensureRequestedLanguagesIsMutable();
        this.requestedLanguages_.add(str);
    }

    private void addRequestedLanguagesBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        ensureRequestedLanguagesIsMutable();
        this.requestedLanguages_.add(bytes.toStringUtf8());
    }

    private void clearHeader() {
        this.header_ = null;
    }

    private void clearPlatform() {
        this.platform_ = 0;
    }

    private void clearRequestedLanguages() {
        this.requestedLanguages_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureRequestedLanguagesIsMutable() {
        Internal.ProtobufList<String> list = this.requestedLanguages_;
        if (!list.isModifiable()) {
            this.requestedLanguages_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHeader(SlangProtocolPB$SlangRequestHeaderPB header) {
        header.getClass();
        SlangProtocolPB$SlangRequestHeaderPB currentHeader = this.header_;
        if (currentHeader == null || currentHeader == SlangProtocolPB$SlangRequestHeaderPB.getDefaultInstance()) {
            this.header_ = header;
            return;
        }
        this.header_ = (SlangProtocolPB$SlangRequestHeaderPB) ((GeneratedMessageLite.Builder) SlangProtocolPB$SlangRequestHeaderPB.newBuilder(this.header_).mergeFrom(header)).buildPartial();
    }

    public static HandshakeRequestBuilder newBuilder() {
        return (HandshakeRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Parser<SlangProtocolPB$SlangHandshakeRequestPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHeader(SlangProtocolPB$SlangRequestHeaderPB header) {
        header.getClass();
        this.header_ = header;
    }

    private void setPlatform(OsType osType) {
        this.platform_ = osType.getNumber();
    }

    private void setPlatformValue(int i) {
        this.platform_ = i;
    }

    private void setRequestedLanguages(int i, String str) {
        str.getClass();
        ensureRequestedLanguagesIsMutable();
        this.requestedLanguages_.set(i, str);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangHandshakeRequestPB();
            case NEW_BUILDER:
                return new HandshakeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u021a\u0003\f", new Object[]{"header_", "requestedLanguages_", "platform_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangHandshakeRequestPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangHandshakeRequestPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public SlangProtocolPB$SlangRequestHeaderPB getHeader() {
        SlangProtocolPB$SlangRequestHeaderPB header = this.header_;
        return header == null ? SlangProtocolPB$SlangRequestHeaderPB.getDefaultInstance() : header;
    }

    public OsType getPlatform() {
        OsType forNumber = OsType.forNumber(this.platform_);
        return forNumber == null ? OsType.UNRECOGNIZED : forNumber;
    }

    public int getPlatformValue() {
        return this.platform_;
    }

    public String getRequestedLanguages(int i) {
        return this.requestedLanguages_.get(i);
    }

    public ByteString getRequestedLanguagesBytes(int i) {
        return ByteString.copyFromUtf8(this.requestedLanguages_.get(i));
    }

    public int getRequestedLanguagesCount() {
        return this.requestedLanguages_.size();
    }

    public List<String> getRequestedLanguagesList() {
        return this.requestedLanguages_;
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    public static final class HandshakeRequestBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangHandshakeRequestPB, HandshakeRequestBuilder> implements MessageLiteOrBuilder {
        public HandshakeRequestBuilder() {
            super(SlangProtocolPB$SlangHandshakeRequestPB.DEFAULT_INSTANCE);
        }

        public final void setAndroidPlatform() {
            copyOnWrite();
            ((SlangProtocolPB$SlangHandshakeRequestPB) this.instance).setPlatform(OsType.ANDROID);
        }

        public final void setHeader2(SlangProtocolPB$SlangRequestHeaderPB header) {
            copyOnWrite();
            ((SlangProtocolPB$SlangHandshakeRequestPB) this.instance).setHeader(header);
        }

        public final void addAllRequestedLanguages2(Set<String> set) {
            copyOnWrite();
            ((SlangProtocolPB$SlangHandshakeRequestPB) this.instance).addAllRequestedLanguages(set);
        }
    }

    public static HandshakeRequestBuilder newBuilder(SlangProtocolPB$SlangHandshakeRequestPB prototype) {
        return (HandshakeRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SlangProtocolPB$SlangHandshakeRequestPB parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }
}
