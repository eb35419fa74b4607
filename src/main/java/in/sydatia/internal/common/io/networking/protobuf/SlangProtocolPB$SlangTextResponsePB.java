package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangTextResponsePB extends GeneratedMessageLite<SlangProtocolPB$SlangTextResponsePB, SlangProtocolPB$SlangTextResponsePB.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIDENCE_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LANGUAGE_FIELD_NUMBER = 4;
    public static volatile Parser<SlangProtocolPB$SlangTextResponsePB> PARSER;
    public static final int TEXT_STRING_FIELD_NUMBER = 2;
    public static final SlangProtocolPB$SlangTextResponsePB DEFAULT_INSTANCE;
    public float confidence_;
    public SlangProtocolPB$SlangResponseHeaderPB header_;
    public String textString_ = "";
    public String language_ = "";

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<SlangProtocolPB$SlangTextResponsePB> parser;
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangTextResponsePB();
            case 2:
                return new Builder();
            case 3:
                // Encoded field layout consumed by the lite runtime's schema
                Object[] objArr = {"header_", "textString_", "confidence_", "language_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003\u0001\u0004Ȉ", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangTextResponsePB> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (SlangProtocolPB$SlangTextResponsePB.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangTextResponsePB, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangTextResponsePB.DEFAULT_INSTANCE);
        }
    }

    public final boolean hasHeader() {
        return this.header_ != null;
    }

    public final SlangProtocolPB$SlangResponseHeaderPB getHeader() {
        SlangProtocolPB$SlangResponseHeaderPB slangProtocolPB$SlangResponseHeaderPB = this.header_;
        return slangProtocolPB$SlangResponseHeaderPB == null ? SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance() : slangProtocolPB$SlangResponseHeaderPB;
    }

    private void setHeader(SlangProtocolPB$SlangResponseHeaderPB slangProtocolPB$SlangResponseHeaderPB) {
        if (slangProtocolPB$SlangResponseHeaderPB != null) {
            this.header_ = slangProtocolPB$SlangResponseHeaderPB;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeHeader(SlangProtocolPB$SlangResponseHeaderPB slangProtocolPB$SlangResponseHeaderPB) {
        if (slangProtocolPB$SlangResponseHeaderPB != null) {
            SlangProtocolPB$SlangResponseHeaderPB slangProtocolPB$SlangResponseHeaderPB2 = this.header_;
            if (slangProtocolPB$SlangResponseHeaderPB2 == null || slangProtocolPB$SlangResponseHeaderPB2 == SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance()) {
                this.header_ = slangProtocolPB$SlangResponseHeaderPB;
            } else {
                GeneratedMessageLite.Builder builder = SlangProtocolPB$SlangResponseHeaderPB.newBuilder(this.header_);
                builder.mergeFrom(slangProtocolPB$SlangResponseHeaderPB);
                this.header_ = (SlangProtocolPB$SlangResponseHeaderPB) builder.buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void clearHeader() {
        this.header_ = null;
    }

    public final String getTextString() {
        return this.textString_;
    }

    public final ByteString getTextStringBytes() {
        return ByteString.copyFromUtf8(this.textString_);
    }

    private void setTextString(String str) {
        if (str != null) {
            this.textString_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTextString() {
        this.textString_ = getDefaultInstance().getTextString();
    }

    private void setTextStringBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.textString_ = byteString.toStringUtf8();
    }

    public final float getConfidence() {
        return this.confidence_;
    }

    private void setConfidence(float f) {
        this.confidence_ = f;
    }

    private void clearConfidence() {
        this.confidence_ = 0.0f;
    }

    public final String getLanguage() {
        return this.language_;
    }

    public final ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    private void setLanguage(String str) {
        if (str != null) {
            this.language_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void setLanguageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.language_ = byteString.toStringUtf8();
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangTextResponsePB) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlangProtocolPB$SlangTextResponsePB) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangTextResponsePB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangTextResponsePB slangProtocolPB$SlangTextResponsePB) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(slangProtocolPB$SlangTextResponsePB);
    }

    public static SlangProtocolPB$SlangTextResponsePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangTextResponsePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        SlangProtocolPB$SlangTextResponsePB slangProtocolPB$SlangTextResponsePB = new SlangProtocolPB$SlangTextResponsePB();
        DEFAULT_INSTANCE = slangProtocolPB$SlangTextResponsePB;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangTextResponsePB.class, slangProtocolPB$SlangTextResponsePB);
    }
}
