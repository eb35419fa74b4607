package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.RequestType;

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

public final class SlangProtocolPB$SlangRequestPB
        extends GeneratedMessageLite<SlangProtocolPB$SlangRequestPB, SlangProtocolPB$SlangRequestPB.RequestBuilder> implements MessageLiteOrBuilder {
    public static final int AUDIO_REQUEST_FIELD_NUMBER = 2;
    public static final int HANDSHAKE_REQUEST_FIELD_NUMBER = 4;
    public static volatile Parser<SlangProtocolPB$SlangRequestPB> PARSER = null;
    public static final int RECOMMENDATION_REQUEST_FIELD_NUMBER = 5;
    public static final int TEXT_REQUEST_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$SlangRequestPB DEFAULT_INSTANCE;
    public Object request_;
    public int requestCase_ = 0;
    public int type_;

    static {
        SlangProtocolPB$SlangRequestPB defaultInstance = new SlangProtocolPB$SlangRequestPB();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangRequestPB.class, defaultInstance);
    }

    private void clearAudioRequest() {
        if (this.requestCase_ == 2) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearHandshakeRequest() {
        if (this.requestCase_ == 4) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearRecommendationRequest() {
        if (this.requestCase_ == 5) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearRequest() {
        this.requestCase_ = 0;
        this.request_ = null;
    }

    private void clearTextRequest() {
        if (this.requestCase_ == 3) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static SlangProtocolPB$SlangRequestPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAudioRequest(SlangProtocolPB$SlangAudioRequestPB audioRequest) {
        audioRequest.getClass();

        if (this.requestCase_ == 2
                && this.request_ != SlangProtocolPB$SlangAudioRequestPB.getDefaultInstance()) {
            this.request_ = SlangProtocolPB$SlangAudioRequestPB.newBuilder((SlangProtocolPB$SlangAudioRequestPB) this.request_).mergeFrom(audioRequest).buildPartial();
        } else {
            this.request_ = audioRequest;
        }
        this.requestCase_ = 2;
    }

    private void mergeHandshakeRequest(SlangProtocolPB$SlangHandshakeRequestPB handshakeRequest) {
        handshakeRequest.getClass();

        if (this.requestCase_ == 4
                && this.request_ != SlangProtocolPB$SlangHandshakeRequestPB.getDefaultInstance()) {
            this.request_ = SlangProtocolPB$SlangHandshakeRequestPB.newBuilder((SlangProtocolPB$SlangHandshakeRequestPB) this.request_).mergeFrom(handshakeRequest).buildPartial();
        } else {
            this.request_ = handshakeRequest;
        }
        this.requestCase_ = 4;
    }

    private void mergeRecommendationRequest(SlangProtocolPB$SlangRecommendationRequestPB recommendationRequest) {
        recommendationRequest.getClass();

        if (this.requestCase_ == 5
                && this.request_ != SlangProtocolPB$SlangRecommendationRequestPB.getDefaultInstance()) {
            this.request_ = SlangProtocolPB$SlangRecommendationRequestPB.newBuilder((SlangProtocolPB$SlangRecommendationRequestPB) this.request_).mergeFrom(recommendationRequest).buildPartial();
        } else {
            this.request_ = recommendationRequest;
        }
        this.requestCase_ = 5;
    }

    private void mergeTextRequest(SlangProtocolPB$SlangTextRequestPB textRequest) {
        textRequest.getClass();

        if (this.requestCase_ == 3
                && this.request_ != SlangProtocolPB$SlangTextRequestPB.getDefaultInstance()) {
            this.request_ = SlangProtocolPB$SlangTextRequestPB.newBuilder((SlangProtocolPB$SlangTextRequestPB) this.request_).mergeFrom(textRequest).buildPartial();
        } else {
            this.request_ = textRequest;
        }
        this.requestCase_ = 3;
    }

    public static SlangProtocolPB$SlangRequestPB.RequestBuilder newBuilder() {
        return (SlangProtocolPB$SlangRequestPB.RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangRequestPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangRequestPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SlangProtocolPB$SlangRequestPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudioRequest(SlangProtocolPB$SlangAudioRequestPB value) {
        value.getClass();
        this.request_ = value;
        this.requestCase_ = 2;
    }

    private void setHandshakeRequest(SlangProtocolPB$SlangHandshakeRequestPB value) {
        value.getClass();
        this.request_ = value;
        this.requestCase_ = 4;
    }

    private void setRecommendationRequest(SlangProtocolPB$SlangRecommendationRequestPB value) {
        value.getClass();
        this.request_ = value;
        this.requestCase_ = 5;
    }

    private void setTextRequest(SlangProtocolPB$SlangTextRequestPB value) {
        value.getClass();
        this.request_ = value;
        this.requestCase_ = 3;
    }

    private void setType(RequestType value) {
        this.type_ = value.getNumber();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SlangProtocolPB$SlangRequestPB> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangRequestPB();
            case NEW_BUILDER:
                return new SlangProtocolPB$SlangRequestPB.RequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"request_", "requestCase_", "type_", SlangProtocolPB$SlangAudioRequestPB.class, SlangProtocolPB$SlangTextRequestPB.class, SlangProtocolPB$SlangHandshakeRequestPB.class, SlangProtocolPB$SlangRecommendationRequestPB.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangRequestPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$SlangRequestPB>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public SlangProtocolPB$SlangAudioRequestPB getAudioRequest() {
        if (this.requestCase_ == 2) {
            return (SlangProtocolPB$SlangAudioRequestPB) this.request_;
        }
        return SlangProtocolPB$SlangAudioRequestPB.getDefaultInstance();
    }

    public SlangProtocolPB$SlangHandshakeRequestPB getHandshakeRequest() {
        if (this.requestCase_ == 4) {
            return (SlangProtocolPB$SlangHandshakeRequestPB) this.request_;
        }
        return SlangProtocolPB$SlangHandshakeRequestPB.getDefaultInstance();
    }

    public SlangProtocolPB$SlangRecommendationRequestPB getRecommendationRequest() {
        if (this.requestCase_ == 5) {
            return (SlangProtocolPB$SlangRecommendationRequestPB) this.request_;
        }
        return SlangProtocolPB$SlangRecommendationRequestPB.getDefaultInstance();
    }

    public SlangProtocolPB$SlangRequestPB.RequestCase getRequestCase() {
        switch (this.requestCase_) {
            case 0:
                return SlangProtocolPB$SlangRequestPB.RequestCase.REQUEST_NOT_SET;
            case 2:
                return SlangProtocolPB$SlangRequestPB.RequestCase.AUDIO_REQUEST;
            case 3:
                return SlangProtocolPB$SlangRequestPB.RequestCase.TEXT_REQUEST;
            case 4:
                return SlangProtocolPB$SlangRequestPB.RequestCase.HANDSHAKE_REQUEST;
            case 5:
                return SlangProtocolPB$SlangRequestPB.RequestCase.RECOMMENDATION_REQUEST;
        }
        return null;
    }

    public SlangProtocolPB$SlangTextRequestPB getTextRequest() {
        if (this.requestCase_ == 3) {
            return (SlangProtocolPB$SlangTextRequestPB) this.request_;
        }
        return SlangProtocolPB$SlangTextRequestPB.getDefaultInstance();
    }

    public RequestType getType() {
        RequestType result;
        int i = this.type_;
        if (i == 0) {
            result = RequestType.REQUEST_AUDIO;
        } else if (i != 1) {
            if (i == 2) {
                result = RequestType.REQUEST_HANDSHAKE;
            } else if (i != 3) {
                result = null;
            } else {
                result = RequestType.REQUEST_RECOMMENDATION;
            }
        } else {
            result = RequestType.REQUEST_TEXT;
        }
        if (result == null) {
            return RequestType.UNRECOGNIZED;
        }
        return result;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public boolean hasAudioRequest() {
        return this.requestCase_ == 2;
    }

    public boolean hasHandshakeRequest() {
        return this.requestCase_ == 4;
    }

    public boolean hasRecommendationRequest() {
        return this.requestCase_ == 5;
    }

    public boolean hasTextRequest() {
        return this.requestCase_ == 3;
    }

    public static final class RequestBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangRequestPB, SlangProtocolPB$SlangRequestPB.RequestBuilder> implements MessageLiteOrBuilder {
        public RequestBuilder() {
            super(SlangProtocolPB$SlangRequestPB.DEFAULT_INSTANCE);
        }

        public final void setType(RequestType value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRequestPB) this.instance).setType(value);
        }

        public final void setHandshakeRequest(SlangProtocolPB$SlangHandshakeRequestPB value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRequestPB) this.instance).setHandshakeRequest(value);
        }

        public final void setRecommendationRequest(SlangProtocolPB$SlangRecommendationRequestPB value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRequestPB) this.instance).setRecommendationRequest(value);
        }

        public final void setTextRequest(SlangProtocolPB$SlangTextRequestPB value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRequestPB) this.instance).setTextRequest(value);
        }
    }

    public enum RequestCase {
        AUDIO_REQUEST,
        TEXT_REQUEST,
        HANDSHAKE_REQUEST,
        RECOMMENDATION_REQUEST,
        REQUEST_NOT_SET
    }

    public static SlangProtocolPB$SlangRequestPB.RequestBuilder newBuilder(SlangProtocolPB$SlangRequestPB prototype) {
        return (SlangProtocolPB$SlangRequestPB.RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangRequestPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangRequestPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRequestPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<SlangProtocolPB$SlangRequestPB>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
