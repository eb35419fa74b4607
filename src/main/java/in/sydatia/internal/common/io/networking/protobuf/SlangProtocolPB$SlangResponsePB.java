package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ResponseType;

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

public final class SlangProtocolPB$SlangResponsePB extends GeneratedMessageLite<SlangProtocolPB$SlangResponsePB, SlangProtocolPB$SlangResponsePB.Builder> implements MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangResponsePB DEFAULT_INSTANCE = new SlangProtocolPB$SlangResponsePB();
    public static final int HANDSHAKE_RESPONSE_FIELD_NUMBER = 5;
    public static final int INTENT_RESPONSE_FIELD_NUMBER = 4;
    public static volatile Parser<SlangProtocolPB$SlangResponsePB> PARSER = null;
    public static final int RECOMMENDATION_RESPONSE_FIELD_NUMBER = 6;
    public static final int TEXT_RESPONSE_FIELD_NUMBER = 2;
    public static final int TRANSLATE_RESPONSE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public Object response_;
    public int responseCase_ = 0;
    public int type_;

    public enum ResponseCase {
        TEXT_RESPONSE,
        TRANSLATE_RESPONSE,
        INTENT_RESPONSE,
        HANDSHAKE_RESPONSE,
        RECOMMENDATION_RESPONSE,
        RESPONSE_NOT_SET
    }

    public ResponseCase getResponseCase() {
        switch (this.responseCase_) {
            case 0:
                return ResponseCase.RESPONSE_NOT_SET;
            case 2:
                return ResponseCase.TEXT_RESPONSE;
            case 3:
                return ResponseCase.TRANSLATE_RESPONSE;
            case 4:
                return ResponseCase.INTENT_RESPONSE;
            case 5:
                return ResponseCase.HANDSHAKE_RESPONSE;
            case 6:
                return ResponseCase.RECOMMENDATION_RESPONSE;
            default:
                return null;
        }
    }

    private void clearResponse() {
        this.responseCase_ = 0;
        this.response_ = null;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public ResponseType getType() {
        ResponseType result;
        switch (this.type_) {
            case 0:
                result = ResponseType.RESPONSE_TEXT;
                break;
            case 1:
                result = ResponseType.RESPONSE_TRANSLATE;
                break;
            case 2:
                result = ResponseType.RESPONSE_INTENT;
                break;
            case 3:
                result = ResponseType.RESPONSE_HANDSHAKE;
                break;
            case 4:
                result = ResponseType.RESPONSE_RECOMMENDATION;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ResponseType.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(ResponseType value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public boolean hasTextResponse() {
        return this.responseCase_ == 2;
    }

    public SlangProtocolPB$SlangTextResponsePB getTextResponse() {
        if (this.responseCase_ == 2) {
            return (SlangProtocolPB$SlangTextResponsePB) this.response_;
        }
        return SlangProtocolPB$SlangTextResponsePB.getDefaultInstance();
    }

    private void setTextResponse(SlangProtocolPB$SlangTextResponsePB value) {
        if (value != null) {
            this.response_ = value;
            this.responseCase_ = 2;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeTextResponse(SlangProtocolPB$SlangTextResponsePB value) {
        if (value != null) {
            int i = this.responseCase_;
            if (i != 2 || this.response_ == SlangProtocolPB$SlangTextResponsePB.getDefaultInstance()) {
                this.response_ = value;
            } else {
                this.response_ = SlangProtocolPB$SlangTextResponsePB.newBuilder((SlangProtocolPB$SlangTextResponsePB) this.response_).mergeFrom(value).buildPartial();
            }
            this.responseCase_ = 2;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTextResponse() {
        if (this.responseCase_ == 2) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasTranslateResponse() {
        return this.responseCase_ == 3;
    }

    public SlangProtocolPB$SlangTranslateResponsePB getTranslateResponse() {
        if (this.responseCase_ == 3) {
            return (SlangProtocolPB$SlangTranslateResponsePB) this.response_;
        }
        return SlangProtocolPB$SlangTranslateResponsePB.getDefaultInstance();
    }

    private void setTranslateResponse(SlangProtocolPB$SlangTranslateResponsePB value) {
        if (value != null) {
            this.response_ = value;
            this.responseCase_ = 3;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeTranslateResponse(SlangProtocolPB$SlangTranslateResponsePB value) {
        if (value != null) {
            int i = this.responseCase_;
            if (i != 3 || this.response_ == SlangProtocolPB$SlangTranslateResponsePB.getDefaultInstance()) {
                this.response_ = value;
            } else {
                this.response_ = SlangProtocolPB$SlangTranslateResponsePB.newBuilder((SlangProtocolPB$SlangTranslateResponsePB) this.response_).mergeFrom(value).buildPartial();
            }
            this.responseCase_ = 3;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTranslateResponse() {
        if (this.responseCase_ == 3) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasIntentResponse() {
        return this.responseCase_ == 4;
    }

    public SlangProtocolPB$SlangIntentResponsePB getIntentResponse() {
        if (this.responseCase_ == 4) {
            return (SlangProtocolPB$SlangIntentResponsePB) this.response_;
        }
        return SlangProtocolPB$SlangIntentResponsePB.getDefaultInstance();
    }

    private void setIntentResponse(SlangProtocolPB$SlangIntentResponsePB value) {
        if (value != null) {
            this.response_ = value;
            this.responseCase_ = 4;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeIntentResponse(SlangProtocolPB$SlangIntentResponsePB value) {
        if (value != null) {
            int i = this.responseCase_;
            if (i != 4 || this.response_ == SlangProtocolPB$SlangIntentResponsePB.getDefaultInstance()) {
                this.response_ = value;
            } else {
                this.response_ = SlangProtocolPB$SlangIntentResponsePB.newBuilder((SlangProtocolPB$SlangIntentResponsePB) this.response_).mergeFrom(value).buildPartial();
            }
            this.responseCase_ = 4;
            return;
        }
        throw new NullPointerException();
    }

    private void clearIntentResponse() {
        if (this.responseCase_ == 4) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasHandshakeResponse() {
        return this.responseCase_ == 5;
    }

    public SlangProtocolPB$SlangHandshakeResponsePB getHandshakeResponse() {
        if (this.responseCase_ == 5) {
            return (SlangProtocolPB$SlangHandshakeResponsePB) this.response_;
        }
        return SlangProtocolPB$SlangHandshakeResponsePB.getDefaultInstance();
    }

    private void setHandshakeResponse(SlangProtocolPB$SlangHandshakeResponsePB value) {
        if (value != null) {
            this.response_ = value;
            this.responseCase_ = 5;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeHandshakeResponse(SlangProtocolPB$SlangHandshakeResponsePB value) {
        if (value != null) {
            int i = this.responseCase_;
            if (i != 5 || this.response_ == SlangProtocolPB$SlangHandshakeResponsePB.getDefaultInstance()) {
                this.response_ = value;
            } else {
                this.response_ = SlangProtocolPB$SlangHandshakeResponsePB.newBuilder((SlangProtocolPB$SlangHandshakeResponsePB) this.response_).mergeFrom(value).buildPartial();
            }
            this.responseCase_ = 5;
            return;
        }
        throw new NullPointerException();
    }

    private void clearHandshakeResponse() {
        if (this.responseCase_ == 5) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasRecommendationResponse() {
        return this.responseCase_ == 6;
    }

    public SlangProtocolPB$SlangRecommendationResponsePB getRecommendationResponse() {
        if (this.responseCase_ == 6) {
            return (SlangProtocolPB$SlangRecommendationResponsePB) this.response_;
        }
        return SlangProtocolPB$SlangRecommendationResponsePB.getDefaultInstance();
    }

    private void setRecommendationResponse(SlangProtocolPB$SlangRecommendationResponsePB value) {
        if (value != null) {
            this.response_ = value;
            this.responseCase_ = 6;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeRecommendationResponse(SlangProtocolPB$SlangRecommendationResponsePB value) {
        if (value != null) {
            int i = this.responseCase_;
            if (i != 6 || this.response_ == SlangProtocolPB$SlangRecommendationResponsePB.getDefaultInstance()) {
                this.response_ = value;
            } else {
                this.response_ = SlangProtocolPB$SlangRecommendationResponsePB.newBuilder((SlangProtocolPB$SlangRecommendationResponsePB) this.response_).mergeFrom(value).buildPartial();
            }
            this.responseCase_ = 6;
            return;
        }
        throw new NullPointerException();
    }

    private void clearRecommendationResponse() {
        if (this.responseCase_ == 6) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangResponsePB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponsePB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangResponsePB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangResponsePB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangResponsePB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangResponsePB, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangResponsePB.DEFAULT_INSTANCE);
        }

        public final void setHandshakeResponse(SlangProtocolPB$SlangHandshakeResponsePB value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangResponsePB) this.instance).setHandshakeResponse(value);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangResponsePB();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = {"response_", "responseCase_", "type_", SlangProtocolPB$SlangTextResponsePB.class, SlangProtocolPB$SlangTranslateResponsePB.class, SlangProtocolPB$SlangIntentResponsePB.class, SlangProtocolPB$SlangHandshakeResponsePB.class, SlangProtocolPB$SlangRecommendationResponsePB.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangResponsePB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangResponsePB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangResponsePB.class, DEFAULT_INSTANCE);
    }

    public static SlangProtocolPB$SlangResponsePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangResponsePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
