package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.AudioEncoding;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangAudioRequestPB extends GeneratedMessageLite<SlangProtocolPB$SlangAudioRequestPB, SlangProtocolPB$SlangAudioRequestPB.SlangAudioRequestBuilder> implements MessageLiteOrBuilder {
    public static final int AUDIO_BUFFER_FIELD_NUMBER = 4;
    public static final int ENCODING_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangAudioRequestPB> PARSER = null;
    public static final int SAMPLE_RATE_HZ_FIELD_NUMBER = 5;
    public static final SlangProtocolPB$SlangAudioRequestPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangAudioRequestPB();
    public int encoding_;
    public SlangProtocolPB$SlangRequestHeaderPB header_;
    public int sampleRateHz_;
    public ByteString audioBuffer_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangAudioRequestPB.class, DEFAULT_INSTANCE);
    }

    private void clearAudioBuffer() {
        this.audioBuffer_ = getDefaultInstance().getAudioBuffer();
    }

    private void clearEncoding() {
        this.encoding_ = 0;
    }

    private void clearHeader() {
        this.header_ = null;
    }

    private void clearSampleRateHz() {
        this.sampleRateHz_ = 0;
    }

    public static SlangProtocolPB$SlangAudioRequestPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHeader(SlangProtocolPB$SlangRequestHeaderPB header) {
        header.getClass();
        SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB = this.header_;
        if (slangProtocolPB$SlangRequestHeaderPB == null || slangProtocolPB$SlangRequestHeaderPB == SlangProtocolPB$SlangRequestHeaderPB.getDefaultInstance()) {
            this.header_ = header;
            return;
        }
        this.header_ = (SlangProtocolPB$SlangRequestHeaderPB) SlangProtocolPB$SlangRequestHeaderPB.newBuilder(this.header_).mergeFrom(header).buildPartial();
    }

    public static SlangAudioRequestBuilder newBuilder() {
        return (SlangAudioRequestBuilder) ((SlangAudioRequestBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static SlangAudioRequestBuilder newBuilder(SlangProtocolPB$SlangAudioRequestPB prototype) {
        return (SlangAudioRequestBuilder) ((SlangAudioRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAudioRequestPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangAudioRequestPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangAudioRequestPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudioBuffer(ByteString value) {
        value.getClass();
        this.audioBuffer_ = value;
    }

    private void setEncoding(AudioEncoding value) {
        this.encoding_ = value.getNumber();
    }

    private void setEncodingValue(int value) {
        this.encoding_ = value;
    }

    private void setHeader(SlangProtocolPB$SlangRequestHeaderPB value) {
        value.getClass();
        this.header_ = value;
    }

    private void setSampleRateHz(int value) {
        this.sampleRateHz_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangAudioRequestPB();
            case NEW_BUILDER:
                return new SlangAudioRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000\u0001\t\u0003\f\u0004\n\u0005\u0004", new Object[]{"header_", "encoding_", "audioBuffer_", "sampleRateHz_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SlangProtocolPB$SlangAudioRequestPB> tmp = PARSER;
                if (tmp != null) {
                    return tmp;
                }
                synchronized (SlangProtocolPB$SlangAudioRequestPB.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                    tmp = PARSER;
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ByteString getAudioBuffer() {
        return this.audioBuffer_;
    }

    public AudioEncoding getEncoding() {
        int value = this.encoding_;
        AudioEncoding result;
        if (value == 0) {
            result = AudioEncoding.FLAC;
        } else if (value == 1) {
            result = AudioEncoding.LINEAR16;
        } else {
            result = null;
        }
        return result == null ? AudioEncoding.UNRECOGNIZED : result;
    }

    public int getEncodingValue() {
        return this.encoding_;
    }

    public SlangProtocolPB$SlangRequestHeaderPB getHeader() {
        SlangProtocolPB$SlangRequestHeaderPB slangProtocolPB$SlangRequestHeaderPB = this.header_;
        return slangProtocolPB$SlangRequestHeaderPB == null ? SlangProtocolPB$SlangRequestHeaderPB.getDefaultInstance() : slangProtocolPB$SlangRequestHeaderPB;
    }

    public int getSampleRateHz() {
        return this.sampleRateHz_;
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    public static final class SlangAudioRequestBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangAudioRequestPB, SlangAudioRequestBuilder> implements MessageLiteOrBuilder {
        public SlangAudioRequestBuilder() {
            super(SlangProtocolPB$SlangAudioRequestPB.DEFAULT_INSTANCE);
        }
    }
}
