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

public final class SlangProtocolPB$SlangTextRequestPB extends GeneratedMessageLite<SlangProtocolPB$SlangTextRequestPB, SlangProtocolPB$SlangTextRequestPB.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int IS_STRICT_ENTITY_MODE_FIELD_NUMBER = 7;
    public static final int IS_STRICT_INTENT_MODE_FIELD_NUMBER = 5;
    public static volatile Parser<SlangProtocolPB$SlangTextRequestPB> PARSER;
    public static final int SOURCE_AUDIO_BUFFER_FIELD_NUMBER = 3;
    public static final int SOURCE_SAMPLE_RATE_HZ_FIELD_NUMBER = 4;
    public static final int TARGET_LANGUAGE_FIELD_NUMBER = 6;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final SlangProtocolPB$SlangTextRequestPB DEFAULT_INSTANCE;
    public SlangProtocolPB$SlangRequestHeaderPB header_;
    public boolean isStrictEntityMode_;
    public boolean isStrictIntentMode_;
    public int sourceSampleRateHz_;
    public String text_ = "";
    public ByteString sourceAudioBuffer_ = ByteString.EMPTY;
    public String targetLanguage_ = "";

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<SlangProtocolPB$SlangTextRequestPB> parser;
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangTextRequestPB();
            case 2:
                return new Builder();
            case 3:
                // Encoded field layout consumed by the lite runtime's schema
                Object[] objArr = {"header_", "text_", "sourceAudioBuffer_", "sourceSampleRateHz_", "isStrictIntentMode_", "targetLanguage_", "isStrictEntityMode_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003\n\u0004\u0004\u0005\u0007\u0006Ȉ\u0007\u0007", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangTextRequestPB> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (SlangProtocolPB$SlangTextRequestPB.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangTextRequestPB, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangTextRequestPB.DEFAULT_INSTANCE);
        }

        public final void setIsStrictIntentMode(boolean z) {
            copyOnWrite();
            ((SlangProtocolPB$SlangTextRequestPB) this.instance).setIsStrictIntentMode(z);
        }

        public final void setText(String str) {
            copyOnWrite();
            ((SlangProtocolPB$SlangTextRequestPB) this.instance).setText(str);
        }

        public final void setHeader(SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB) {
            copyOnWrite();
            ((SlangProtocolPB$SlangTextRequestPB) this.instance).setHeader(slangProtocolPB$SlangRequestHeaderPB);
        }

        public final void setIsStrictEntityMode(boolean z) {
            copyOnWrite();
            ((SlangProtocolPB$SlangTextRequestPB) this.instance).setIsStrictEntityMode(z);
        }
    }

    public final boolean hasHeader() {
        return this.header_ != null;
    }

    public final SlangProtocolPB$SlangRequestHeaderPB getHeader() {
        SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB = this.header_;
        return slangProtocolPB$SlangRequestHeaderPB == null ? SlangProtocolPB$SlangRequestHeaderPB.getDefaultInstance() : slangProtocolPB$SlangRequestHeaderPB;
    }

    private void setHeader(SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB) {
        if (slangProtocolPB$SlangRequestHeaderPB != null) {
            this.header_ = slangProtocolPB$SlangRequestHeaderPB;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeHeader(SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB) {
        if (slangProtocolPB$SlangRequestHeaderPB != null) {
            SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB2 = this.header_;
            if (slangProtocolPB$SlangRequestHeaderPB2 == null || slangProtocolPB$SlangRequestHeaderPB2 == SlangProtocolPB$SlangRequestHeaderPB.getDefaultInstance()) {
                this.header_ = slangProtocolPB$SlangRequestHeaderPB;
            } else {
                GeneratedMessageLite.Builder builder = SlangProtocolPB$SlangRequestHeaderPB.newBuilder(this.header_);
                builder.mergeFrom(slangProtocolPB$SlangRequestHeaderPB);
                this.header_ = (SlangProtocolPB$SlangRequestHeaderPB) builder.buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void clearHeader() {
        this.header_ = null;
    }

    public final String getText() {
        return this.text_;
    }

    public final ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    private void setText(String str) {
        if (str != null) {
            this.text_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.text_ = byteString.toStringUtf8();
    }

    public final ByteString getSourceAudioBuffer() {
        return this.sourceAudioBuffer_;
    }

    private void setSourceAudioBuffer(ByteString byteString) {
        if (byteString != null) {
            this.sourceAudioBuffer_ = byteString;
            return;
        }
        throw new NullPointerException();
    }

    private void clearSourceAudioBuffer() {
        this.sourceAudioBuffer_ = getDefaultInstance().getSourceAudioBuffer();
    }

    public final int getSourceSampleRateHz() {
        return this.sourceSampleRateHz_;
    }

    private void setSourceSampleRateHz(int i) {
        this.sourceSampleRateHz_ = i;
    }

    private void clearSourceSampleRateHz() {
        this.sourceSampleRateHz_ = 0;
    }

    public final boolean getIsStrictIntentMode() {
        return this.isStrictIntentMode_;
    }

    private void setIsStrictIntentMode(boolean z) {
        this.isStrictIntentMode_ = z;
    }

    private void clearIsStrictIntentMode() {
        this.isStrictIntentMode_ = false;
    }

    public final String getTargetLanguage() {
        return this.targetLanguage_;
    }

    public final ByteString getTargetLanguageBytes() {
        return ByteString.copyFromUtf8(this.targetLanguage_);
    }

    private void setTargetLanguage(String str) {
        if (str != null) {
            this.targetLanguage_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTargetLanguage() {
        this.targetLanguage_ = getDefaultInstance().getTargetLanguage();
    }

    private void setTargetLanguageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.targetLanguage_ = byteString.toStringUtf8();
    }

    public final boolean getIsStrictEntityMode() {
        return this.isStrictEntityMode_;
    }

    private void setIsStrictEntityMode(boolean z) {
        this.isStrictEntityMode_ = z;
    }

    private void clearIsStrictEntityMode() {
        this.isStrictEntityMode_ = false;
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangTextRequestPB) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlangProtocolPB$SlangTextRequestPB) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangTextRequestPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangTextRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangTextRequestPB slangProtocolPB$SlangTextRequestPB) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(slangProtocolPB$SlangTextRequestPB);
    }

    public static SlangProtocolPB$SlangTextRequestPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangTextRequestPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        SlangProtocolPB$SlangTextRequestPB slangProtocolPB$SlangTextRequestPB = new SlangProtocolPB$SlangTextRequestPB();
        DEFAULT_INSTANCE = slangProtocolPB$SlangTextRequestPB;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangTextRequestPB.class, slangProtocolPB$SlangTextRequestPB);
    }
}
