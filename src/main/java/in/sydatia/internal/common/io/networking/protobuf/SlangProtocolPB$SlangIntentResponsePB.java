package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessageType;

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

public final class SlangProtocolPB$SlangIntentResponsePB extends com.google.protobuf.GeneratedMessageLite<SlangProtocolPB$SlangIntentResponsePB, SlangProtocolPB$SlangIntentResponsePB.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangIntentResponsePB DEFAULT_INSTANCE;
    public static final int HEADER_FIELD_NUMBER = 1;
    public SlangProtocolPB$SlangResponseHeaderPB header_;
    public static final int INTENT_CODE_FIELD_NUMBER = 2;
    public int intentCode_;
    public static final int INTENT_STRING_FIELD_NUMBER = 3;
    public String intentString_;
    public static final int ENTITIES_FIELD_NUMBER = 4;
    public Internal.ProtobufList<SlangProtocolPB$SlangEntityPB> entities_;
    public static final int CONFIDENCE_FIELD_NUMBER = 5;
    public float confidence_;
    public static final int QUERY_STRING_FIELD_NUMBER = 6;
    public String queryString_;
    public static final int ENTITY_TO_FILL_FIELD_NUMBER = 7;
    public SlangProtocolPB$SlangEntityPB entityToFill_;
    public static final int PROMPT_FIELD_NUMBER = 8;
    public String prompt_;
    public static volatile Parser<SlangProtocolPB$SlangIntentResponsePB> PARSER;

    public SlangProtocolPB$SlangIntentResponsePB() {
        this.intentString_ = "";
        this.entities_ = emptyProtobufList();
        this.queryString_ = "";
        this.prompt_ = "";
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    public SlangProtocolPB$SlangResponseHeaderPB getHeader() {
        return this.header_ != null ? this.header_ : SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance();
    }

    private void setHeader(SlangProtocolPB$SlangResponseHeaderPB header) {
        header.getClass();
        this.header_ = header;
    }

    private void mergeHeader(SlangProtocolPB$SlangResponseHeaderPB header) {
        header.getClass();
        if (this.header_ != null && this.header_ != SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance()) {
            this.header_ = SlangProtocolPB$SlangResponseHeaderPB.newBuilder(this.header_).mergeFrom(header).buildPartial();
        } else {
            this.header_ = header;
        }
    }

    private void clearHeader() {
        this.header_ = null;
    }

    public int getIntentCode() {
        return this.intentCode_;
    }

    private void setIntentCode(int n) {
        this.intentCode_ = n;
    }

    private void clearIntentCode() {
        this.intentCode_ = 0;
    }

    public String getIntentString() {
        return this.intentString_;
    }

    public ByteString getIntentStringBytes() {
        return ByteString.copyFromUtf8(this.intentString_);
    }

    private void setIntentString(String string) {
        string.getClass();
        this.intentString_ = string;
    }

    private void setIntentStringBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.intentString_ = byteString.toStringUtf8();
    }

    private void clearIntentString() {
        this.intentString_ = SlangProtocolPB$SlangIntentResponsePB.getDefaultInstance().getIntentString();
    }

    public List<SlangProtocolPB$SlangEntityPB> getEntitiesList() {
        return this.entities_;
    }

    public List<? extends ProtoMessageType> getEntitiesOrBuilderList() {
        return this.entities_;
    }

    public int getEntitiesCount() {
        return this.entities_.size();
    }

    public SlangProtocolPB$SlangEntityPB getEntities(int n) {
        return this.entities_.get(n);
    }

    public ProtoMessageType getEntitiesOrBuilder(int n) {
        return this.entities_.get(n);
    }

    private void ensureEntitiesIsMutable() {
        if (!this.entities_.isModifiable()) {
            this.entities_ = GeneratedMessageLite.mutableCopy(this.entities_);
        }
    }

    private void setEntities(int n, SlangProtocolPB$SlangEntityPB value) {
        value.getClass();
        this.ensureEntitiesIsMutable();
        this.entities_.set(n, value);
    }

    private void addEntities(SlangProtocolPB$SlangEntityPB value) {
        value.getClass();
        this.ensureEntitiesIsMutable();
        this.entities_.add(value);
    }

    private void addEntities(int n, SlangProtocolPB$SlangEntityPB value) {
        value.getClass();
        this.ensureEntitiesIsMutable();
        this.entities_.add(n, value);
    }

    private void addAllEntities(Iterable<? extends SlangProtocolPB$SlangEntityPB> iterable) {
        this.ensureEntitiesIsMutable();
        AbstractMessageLite.addAll(iterable, this.entities_);
    }

    private void clearEntities() {
        this.entities_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEntities(int n) {
        this.ensureEntitiesIsMutable();
        this.entities_.remove(n);
    }

    public float getConfidence() {
        return this.confidence_;
    }

    private void setConfidence(float f) {
        this.confidence_ = f;
    }

    private void clearConfidence() {
        this.confidence_ = 0.0f;
    }

    public String getQueryString() {
        return this.queryString_;
    }

    public ByteString getQueryStringBytes() {
        return ByteString.copyFromUtf8(this.queryString_);
    }

    private void setQueryString(String string) {
        string.getClass();
        this.queryString_ = string;
    }

    private void setQueryStringBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.queryString_ = byteString.toStringUtf8();
    }

    private void clearQueryString() {
        this.queryString_ = SlangProtocolPB$SlangIntentResponsePB.getDefaultInstance().getQueryString();
    }

    public boolean hasEntityToFill() {
        return this.entityToFill_ != null;
    }

    public SlangProtocolPB$SlangEntityPB getEntityToFill() {
        return this.entityToFill_ != null ? this.entityToFill_ : SlangProtocolPB$SlangEntityPB.getDefaultInstance();
    }

    private void setEntityToFill(SlangProtocolPB$SlangEntityPB value) {
        value.getClass();
        this.entityToFill_ = value;
    }

    private void mergeEntityToFill(SlangProtocolPB$SlangEntityPB value) {
        value.getClass();
        if (this.entityToFill_ != null && this.entityToFill_ != SlangProtocolPB$SlangEntityPB.getDefaultInstance()) {
            this.entityToFill_ = SlangProtocolPB$SlangEntityPB.newBuilder(this.entityToFill_).mergeFrom(value).buildPartial();
        } else {
            this.entityToFill_ = value;
        }
    }

    private void clearEntityToFill() {
        this.entityToFill_ = null;
    }

    public String getPrompt() {
        return this.prompt_;
    }

    public ByteString getPromptBytes() {
        return ByteString.copyFromUtf8(this.prompt_);
    }

    private void setPrompt(String string) {
        string.getClass();
        this.prompt_ = string;
    }

    private void setPromptBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.prompt_ = byteString.toStringUtf8();
    }

    private void clearPrompt() {
        this.prompt_ = getDefaultInstance().getPrompt();
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangIntentResponsePB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangIntentResponsePB prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangIntentResponsePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangIntentResponsePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new SlangProtocolPB$SlangIntentResponsePB();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in schema order, followed by the encoded field layout
                Object[] objects = new Object[]{"header_", "intentCode_", "intentString_", "entities_", SlangProtocolPB$SlangEntityPB.class, "confidence_", "queryString_", "entityToFill_", "prompt_"};
                String info = "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\t\u0002\u0004\u0003\u0208\u0004\u001b\u0005\u0001\u0006\u0208\u0007\t\b\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangIntentResponsePB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangIntentResponsePB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$SlangIntentResponsePB>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangIntentResponsePB();
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangIntentResponsePB.class, DEFAULT_INSTANCE);
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangIntentResponsePB, Builder>
    implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangIntentResponsePB.DEFAULT_INSTANCE);
        }
    }
}
