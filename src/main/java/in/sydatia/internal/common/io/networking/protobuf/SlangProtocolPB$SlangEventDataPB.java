package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessageMarker;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class SlangProtocolPB$SlangEventDataPB extends GeneratedMessageLite<SlangProtocolPB$SlangEventDataPB, SlangProtocolPB$SlangEventDataPB.EventDataBuilder> implements ProtoMessageMarker {
    public static final int EVENT_DATA_FIELD_NUMBER = 3;
    public static final int EVENT_TYPE_FIELD_NUMBER = 2;
    public static final SlangProtocolPB$SlangEventDataPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangEventDataPB();
    public static volatile Parser<SlangProtocolPB$SlangEventDataPB> PARSER;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public MapFieldLite<String, String> eventData_ = MapFieldLite.emptyMapField();
    public String eventType_ = "";
    public long timestamp_;

    // Default entry describing the string-to-string event data map field.
    public static final class EventDataMapDefaults {
        public static final MapEntryLite<String, String> entryDefaults;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            entryDefaults = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangEventDataPB.class, DEFAULT_INSTANCE);
    }

    private void clearEventType() {
        this.eventType_ = getDefaultInstance().getEventType();
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public static SlangProtocolPB$SlangEventDataPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableEventDataMap() {
        return internalGetMutableEventData();
    }

    private MapFieldLite<String, String> internalGetEventData() {
        return this.eventData_;
    }

    private MapFieldLite<String, String> internalGetMutableEventData() {
        if (!this.eventData_.isMutable()) {
            this.eventData_ = this.eventData_.mutableCopy();
        }
        return this.eventData_;
    }

    public static EventDataBuilder newBuilder() {
        return (EventDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangEventDataPB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Parser<SlangProtocolPB$SlangEventDataPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEventType(String str) {
        str.getClass();
        this.eventType_ = str;
    }

    private void setEventTypeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.eventType_ = bytes.toStringUtf8();
    }

    private void setTimestamp(long j) {
        this.timestamp_ = j;
    }

    public boolean containsEventData(String str) {
        str.getClass();
        return internalGetEventData().containsKey(str);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangEventDataPB();
            case NEW_BUILDER:
                return new EventDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0002\u0002\u0208\u00032", new Object[]{"timestamp_", "eventType_", "eventData_", EventDataMapDefaults.entryDefaults});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangEventDataPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangEventDataPB.class) {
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

    @Deprecated
    public Map<String, String> getEventData() {
        return getEventDataMap();
    }

    public int getEventDataCount() {
        return internalGetEventData().size();
    }

    public Map<String, String> getEventDataMap() {
        return Collections.unmodifiableMap(internalGetEventData());
    }

    public String getEventDataOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite<String, String> internalGetEventData = internalGetEventData();
        return internalGetEventData.containsKey(str) ? internalGetEventData.get(str) : str2;
    }

    public String getEventDataOrThrow(String str) {
        str.getClass();
        MapFieldLite<String, String> internalGetEventData = internalGetEventData();
        if (internalGetEventData.containsKey(str)) {
            return internalGetEventData.get(str);
        }
        throw new IllegalArgumentException();
    }

    public String getEventType() {
        return this.eventType_;
    }

    public ByteString getEventTypeBytes() {
        return ByteString.copyFromUtf8(this.eventType_);
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public static final class EventDataBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangEventDataPB, EventDataBuilder> implements ProtoMessageMarker {
        public EventDataBuilder() {
            super(SlangProtocolPB$SlangEventDataPB.DEFAULT_INSTANCE);
        }
    }

    public static EventDataBuilder newBuilder(SlangProtocolPB$SlangEventDataPB prototype) {
        return (EventDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangEventDataPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SlangProtocolPB$SlangEventDataPB parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }
}
