package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangRecommendationResponsePB extends GeneratedMessageLite<SlangProtocolPB$SlangRecommendationResponsePB, SlangProtocolPB$SlangRecommendationResponsePB.SlangRecommendationResponseBuilder> implements MessageLiteOrBuilder {
    public static final int LATENCY_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangRecommendationResponsePB> PARSER;
    public static final int RECOMMENDATIONS_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$SlangRecommendationResponsePB DEFAULT_INSTANCE = new SlangProtocolPB$SlangRecommendationResponsePB();
    public float latency_;
    public Internal.ProtobufList<String> recommendations_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangRecommendationResponsePB.class, DEFAULT_INSTANCE);
    }

    private void addAllRecommendations(Iterable<String> values) {
        ensureRecommendationsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.recommendations_);
    }

    private void addRecommendations(String value) {
        if (value != null) {
            ensureRecommendationsIsMutable();
            this.recommendations_.add(value);
            return;
        }
        throw null;
    }

    private void addRecommendationsBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureRecommendationsIsMutable();
        this.recommendations_.add(value.toStringUtf8());
    }

    private void clearLatency() {
        this.latency_ = 0.0f;
    }

    private void clearRecommendations() {
        this.recommendations_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureRecommendationsIsMutable() {
        if (!this.recommendations_.isModifiable()) {
            this.recommendations_ = GeneratedMessageLite.mutableCopy(this.recommendations_);
        }
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class SlangRecommendationResponseBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangRecommendationResponsePB, SlangRecommendationResponseBuilder> implements MessageLiteOrBuilder {
        public SlangRecommendationResponseBuilder() {
            super(SlangProtocolPB$SlangRecommendationResponsePB.DEFAULT_INSTANCE);
        }
    }

    public static SlangRecommendationResponseBuilder newBuilder() {
        return (SlangRecommendationResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<SlangProtocolPB$SlangRecommendationResponsePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLatency(float value) {
        this.latency_ = value;
    }

    private void setRecommendations(int index, String value) {
        if (value != null) {
            ensureRecommendationsIsMutable();
            this.recommendations_.set(index, value);
            return;
        }
        throw null;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object o, Object o1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangRecommendationResponsePB();
            case 2:
                return new SlangRecommendationResponseBuilder();
            case 3:
                // Encoded field layout read by the protobuf runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\u0001", new Object[]{"recommendations_", "latency_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangRecommendationResponsePB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangRecommendationResponsePB.class) {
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

    public float getLatency() {
        return this.latency_;
    }

    public String getRecommendations(int index) {
        return this.recommendations_.get(index);
    }

    public ByteString getRecommendationsBytes(int index) {
        return ByteString.copyFromUtf8(this.recommendations_.get(index));
    }

    public int getRecommendationsCount() {
        return this.recommendations_.size();
    }

    public List<String> getRecommendationsList() {
        return this.recommendations_;
    }

    public static SlangRecommendationResponseBuilder newBuilder(SlangProtocolPB$SlangRecommendationResponsePB prototype) {
        return (SlangRecommendationResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRecommendationResponsePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
