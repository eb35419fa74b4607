package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessageMarker;
import app.voice.ProtoEnumSwitchMap;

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

public final class SlangProtocolPB$SlangAnalyticsEventPB extends GeneratedMessageLite<SlangProtocolPB$SlangAnalyticsEventPB, SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder> implements MessageLiteOrBuilder {
    public static final int EVENTS_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangAnalyticsEventPB> PARSER;
    public static final SlangProtocolPB$SlangAnalyticsEventPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangAnalyticsEventPB();

    public Internal.ProtobufList<SlangProtocolPB$SlangEventDataPB> events_ = GeneratedMessageLite.emptyProtobufList();

    public SlangProtocolPB$SlangAnalyticsEventHeaderPB header_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangAnalyticsEventPB.class, DEFAULT_INSTANCE);
    }

    private void addAllEvents(Iterable<? extends SlangProtocolPB$SlangEventDataPB> iterable) {
        ensureEventsIsMutable();
        AbstractMessageLite.addAll(iterable, this.events_);
    }

    private void addEvents(SlangProtocolPB$SlangEventDataPB analyticsEvent) {
        analyticsEvent.getClass();
        ensureEventsIsMutable();
        this.events_.add(analyticsEvent);
    }

    private void addEvents(int i, SlangProtocolPB$SlangEventDataPB analyticsEvent) {
        analyticsEvent.getClass();
        ensureEventsIsMutable();
        this.events_.add(i, analyticsEvent);
    }

    private void clearEvents() {
        this.events_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearHeader() {
        this.header_ = null;
    }

    private void ensureEventsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangEventDataPB> protobufList = this.events_;
        if (!protobufList.isModifiable()) {
            this.events_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHeader(SlangProtocolPB$SlangAnalyticsEventHeaderPB analyticsEventHeader) {
        analyticsEventHeader.getClass();
        SlangProtocolPB$SlangAnalyticsEventHeaderPB procedureAnalyticsEventHeader = this.header_;
        if (procedureAnalyticsEventHeader == null || procedureAnalyticsEventHeader == SlangProtocolPB$SlangAnalyticsEventHeaderPB.getDefaultInstance()) {
            this.header_ = analyticsEventHeader;
        } else {
            this.header_ = (SlangProtocolPB$SlangAnalyticsEventHeaderPB) ((GeneratedMessageLite.Builder) SlangProtocolPB$SlangAnalyticsEventHeaderPB.newBuilder(this.header_).mergeFrom(analyticsEventHeader)).buildPartial();
        }
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder newBuilder() {
        return (SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder newBuilder(
            SlangProtocolPB$SlangAnalyticsEventPB slangAnalyticsEvent) {
        return (SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder) DEFAULT_INSTANCE
                .createBuilder(slangAnalyticsEvent);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(ByteString value)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(ByteString value,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangAnalyticsEventPB parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangAnalyticsEventPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeEvents(int i) {
        ensureEventsIsMutable();
        this.events_.remove(i);
    }

    private void setEvents(int i, SlangProtocolPB$SlangEventDataPB analyticsEvent) {
        analyticsEvent.getClass();
        ensureEventsIsMutable();
        this.events_.set(i, analyticsEvent);
    }

    private void setHeader(SlangProtocolPB$SlangAnalyticsEventHeaderPB analyticsEventHeader) {
        analyticsEventHeader.getClass();
        this.header_ = analyticsEventHeader;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser parser;
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
        case 1:
            return new SlangProtocolPB$SlangAnalyticsEventPB();
        case 2:
            return new SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder();
        case 3:
            // Field names and encoded field layout for the lite runtime
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\t\u0002\u001b",
                    new Object[]{"header_", "events_", SlangProtocolPB$SlangEventDataPB.class});
        case 4:
            return DEFAULT_INSTANCE;
        case 5:
            parser = PARSER;
            if (parser == null) {
                synchronized (SlangProtocolPB$SlangAnalyticsEventPB.class) {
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

    public SlangProtocolPB$SlangEventDataPB getEvents(int i) {
        return this.events_.get(i);
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    public List<SlangProtocolPB$SlangEventDataPB> getEventsList() {
        return this.events_;
    }

    public ProtoMessageMarker getEventsOrBuilder(int i) {
        return this.events_.get(i);
    }

    public List<? extends ProtoMessageMarker> getEventsOrBuilderList() {
        return this.events_;
    }

    public SlangProtocolPB$SlangAnalyticsEventHeaderPB getHeader() {
        SlangProtocolPB$SlangAnalyticsEventHeaderPB procedureAnalyticsEventHeader = this.header_;
        return procedureAnalyticsEventHeader == null ? SlangProtocolPB$SlangAnalyticsEventHeaderPB.getDefaultInstance() : procedureAnalyticsEventHeader;
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    public static final class AnalyticsEventBuilder
            extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangAnalyticsEventPB, SlangProtocolPB$SlangAnalyticsEventPB.AnalyticsEventBuilder>
            implements MessageLiteOrBuilder {
        public AnalyticsEventBuilder() {
            super(SlangProtocolPB$SlangAnalyticsEventPB.DEFAULT_INSTANCE);
        }
    }
}
