package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ResponseStatus;

import com.google.protobuf.AbstractMessageLite;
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

public final class SlangProtocolPB$SlangResponseHeaderPB extends GeneratedMessageLite<SlangProtocolPB$SlangResponseHeaderPB, SlangProtocolPB$SlangResponseHeaderPB.ResponseHeaderPBBuilder> implements MessageLiteOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int CONTEXT_FIELD_NUMBER = 8;
    public static final int DURATION_MS_FIELD_NUMBER = 9;
    public static final SlangProtocolPB$SlangResponseHeaderPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangResponseHeaderPB();
    public static final int ERROR_STRING_FIELD_NUMBER = 6;
    public static volatile Parser<SlangProtocolPB$SlangResponseHeaderPB> PARSER = null;
    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    public static final int RESPONSE_ID_FIELD_NUMBER = 2;
    public static final int SESSION_ID_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 5;
    public static final int TIMESTAMP_FIELD_NUMBER = 7;
    public String appId_ = "";
    public SlangProtocolPB$SlangContextPB context_;
    public int durationMs_;
    public String errorString_ = "";
    public String requestId_ = "";
    public String responseId_ = "";
    public String sessionId_ = "";
    public int status_;
    public long timestamp_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangResponseHeaderPB.class, DEFAULT_INSTANCE);
    }

    public SlangProtocolPB$SlangResponseHeaderPB() {
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    private void clearContext() {
        this.context_ = null;
    }

    private void clearDurationMs() {
        this.durationMs_ = 0;
    }

    private void clearErrorString() {
        this.errorString_ = getDefaultInstance().getErrorString();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    private void clearResponseId() {
        this.responseId_ = getDefaultInstance().getResponseId();
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public static SlangProtocolPB$SlangResponseHeaderPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeContext(SlangProtocolPB$SlangContextPB value) {
        value.getClass();
        SlangProtocolPB$SlangContextPB slangProtocolPB$SlangContextPB = this.context_;
        if (slangProtocolPB$SlangContextPB == null || slangProtocolPB$SlangContextPB == SlangProtocolPB$SlangContextPB.getDefaultInstance()) {
            this.context_ = value;
            return;
        }
        this.context_ = (SlangProtocolPB$SlangContextPB) ((GeneratedMessageLite.Builder) SlangProtocolPB$SlangContextPB.newBuilder(this.context_)).mergeFrom(value).buildPartial();
    }

    public static ResponseHeaderPBBuilder newBuilder() {
        return (ResponseHeaderPBBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangResponseHeaderPB) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponseHeaderPB) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SlangProtocolPB$SlangResponseHeaderPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppId(String value) {
        value.getClass();
        this.appId_ = value;
    }

    private void setAppIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appId_ = value.toStringUtf8();
    }

    private void setContext(SlangProtocolPB$SlangContextPB value) {
        value.getClass();
        this.context_ = value;
    }

    private void setDurationMs(int value) {
        this.durationMs_ = value;
    }

    private void setErrorString(String value) {
        value.getClass();
        this.errorString_ = value;
    }

    private void setErrorStringBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.errorString_ = value.toStringUtf8();
    }

    private void setRequestId(String value) {
        value.getClass();
        this.requestId_ = value;
    }

    private void setRequestIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.requestId_ = value.toStringUtf8();
    }

    private void setResponseId(String value) {
        value.getClass();
        this.responseId_ = value;
    }

    private void setResponseIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.responseId_ = value.toStringUtf8();
    }

    private void setSessionId(String value) {
        value.getClass();
        this.sessionId_ = value;
    }

    private void setSessionIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionId_ = value.toStringUtf8();
    }

    private void setStatus(ResponseStatus value) {
        this.status_ = value.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangResponseHeaderPB();
            case 2:
                return new ResponseHeaderPBBuilder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\f\u0006\u0208\u0007\u0002\b\t\t\u0004", new Object[]{"appId_", "responseId_", "requestId_", "sessionId_", "status_", "errorString_", "timestamp_", "context_", "durationMs_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangResponseHeaderPB> parser = PARSER;
                Parser<SlangProtocolPB$SlangResponseHeaderPB> parser2 = parser;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangResponseHeaderPB.class) {
                        Parser<SlangProtocolPB$SlangResponseHeaderPB> parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getAppId() {
        return this.appId_;
    }

    public ByteString getAppIdBytes() {
        return ByteString.copyFromUtf8(this.appId_);
    }

    public SlangProtocolPB$SlangContextPB getContext() {
        SlangProtocolPB$SlangContextPB slangProtocolPB$SlangContextPB = this.context_;
        return slangProtocolPB$SlangContextPB == null ? SlangProtocolPB$SlangContextPB.getDefaultInstance() : slangProtocolPB$SlangContextPB;
    }

    public int getDurationMs() {
        return this.durationMs_;
    }

    public String getErrorString() {
        return this.errorString_;
    }

    public ByteString getErrorStringBytes() {
        return ByteString.copyFromUtf8(this.errorString_);
    }

    public String getRequestId() {
        return this.requestId_;
    }

    public ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    public String getResponseId() {
        return this.responseId_;
    }

    public ByteString getResponseIdBytes() {
        return ByteString.copyFromUtf8(this.responseId_);
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    public ResponseStatus getStatus() {
        ResponseStatus result;
        // Map the raw wire value to its enum constant; unknown values become UNRECOGNIZED
        switch (this.status_) {
            case 0:
                result = ResponseStatus.STATUS_SUCCESS;
                break;
            case 1:
                result = ResponseStatus.STATUS_FAILURE;
                break;
            case 2:
                result = ResponseStatus.STATUS_PARTIAL;
                break;
            case 3:
                result = ResponseStatus.STATUS_CONFIRM;
                break;
            case 4:
                result = ResponseStatus.STATUS_UNRECOGNIZED;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public boolean hasContext() {
        return this.context_ != null;
    }

    public static final class ResponseHeaderPBBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangResponseHeaderPB, ResponseHeaderPBBuilder> implements MessageLiteOrBuilder {
        public ResponseHeaderPBBuilder() {
            super(SlangProtocolPB$SlangResponseHeaderPB.DEFAULT_INSTANCE);
        }
    }

    public static ResponseHeaderPBBuilder newBuilder(SlangProtocolPB$SlangResponseHeaderPB prototype) {
        return (ResponseHeaderPBBuilder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangResponseHeaderPB) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponseHeaderPB) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangResponseHeaderPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangResponseHeaderPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
